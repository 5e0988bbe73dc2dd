/*
 * Binds WebViewFragment's link field, progress bar and WebView from the inflated layout and wires
 * the back, close and refresh icons to click listeners; unbind reverses all of it. The icon views
 * are kept in fields only so unbind can remove their listeners.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class WebViewFragment_ViewBinding<T extends WebViewFragment> implements Unbinder {
  protected T target;

  private View backIconView;

  private View closeIconView;

  private View refreshIconView;

  public WebViewFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mLinkText = Utils.findRequiredViewAsType(source, R.id.link_text, "field 'mLinkText'", EditText.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    // findRequiredView fails when the layout lacks the id, with the quoted text naming what needed
    // it.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'back'");
    backIconView = view;
    view.setOnClickListener(new WebViewBackClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.close_icon, "method 'close'");
    closeIconView = view;
    view.setOnClickListener(new WebViewCloseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.refresh_icon, "method 'refresh'");
    refreshIconView = view;
    view.setOnClickListener(new WebViewRefreshClickListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mLinkText = null;
    target.mProgressBar = null;
    target.mWebView = null;
    // Listeners are cleared before the view fields are dropped, so the icons no longer call into
    // the fragment.
    backIconView.setOnClickListener(null);
    backIconView = null;
    closeIconView.setOnClickListener(null);
    closeIconView = null;
    refreshIconView.setOnClickListener(null);
    refreshIconView = null;
    this.target = null;
  }
}
