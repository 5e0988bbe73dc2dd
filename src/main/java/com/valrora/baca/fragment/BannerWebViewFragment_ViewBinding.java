/*
 * Binds BannerWebViewFragment's web view, progress bar and link text fields, and wires back_icon,
 * close_icon and refresh_icon to back, close and refresh. unbind undoes all of this.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class BannerWebViewFragment_ViewBinding<T extends BannerWebViewFragment> implements Unbinder {
  protected T target;

  private View backIconView;

  private View closeIconView;

  private View refreshIconView;

  /**
   * Each required lookup throws, naming the field or method, when its id is missing from the
   * layout. The debouncing listeners ignore a click that arrives right after another one.
   */
  public BannerWebViewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinkText = Utils.findRequiredViewAsType(source, R.id.link_text, "field 'mLinkText'", EditText.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'back'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'close'");
    closeIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.close();
      }
    });
    view = Utils.findRequiredView(source, R.id.refresh_icon, "method 'refresh'");
    refreshIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled last, so a second unbind throws. Detaching the listeners means the icons no
    // longer call into the fragment.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mLinkText = null;
    target.mProgressBar = null;
    target.mWebView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    refreshIconView.setOnClickListener(null);
    refreshIconView = null;
    this.target = null;
  }
}
