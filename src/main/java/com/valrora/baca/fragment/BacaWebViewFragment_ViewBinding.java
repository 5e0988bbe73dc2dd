/*
 * Connects the web view fragment's action bar, link field, progress bar, web view container, title
 * and button image views to its fields, and wires the close, refresh and back icons to the
 * fragment's close, refresh and back methods through DebouncedClickListener. Each clickable view
 * is kept in a private field so unbind can remove its listener. unbind first nulls the fragment
 * fields, then detaches the three listeners, then drops target, and throws if called twice.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;

import binding.DebouncedClickListener;
import binding.ViewFinder;

import com.jakarta.baca.R;

public class BacaWebViewFragment_ViewBinding implements Unbinder {
  private BacaWebViewFragment target;

  @UiThread
  public BacaWebViewFragment_ViewBinding(final BacaWebViewFragment target, View source) {
    this.target = target;

    target.mActionBar = ViewFinder.findRequiredViewAsType(source, R.id.action_bar, "field 'mActionBar'", ViewGroup.class);
    target.mLinkText = ViewFinder.findRequiredViewAsType(source, R.id.link_text, "field 'mLinkText'", EditText.class);
    target.mProgressBar = ViewFinder.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mWebViewContainer = ViewFinder.findRequiredViewAsType(source, R.id.web_view_container, "field 'mWebViewContainer'", ViewGroup.class);
    // One local is reused for each clickable view so that the same lookup both fills the field and
    // receives the listener.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.close_icon, "field 'mCloseIcon' and method 'close'");
    // The close icon is stored as a ViewGroup field and also serves as the click target for close.
    target.mCloseIcon = ViewFinder.castView(view, R.id.close_icon, "field 'mCloseIcon'", ViewGroup.class);
    // Kept so unbind can remove the listener later; without it the view would keep a listener that
    // holds the fragment.
    closeIconView = view;
    // Clicks go through DebouncedClickListener, which calls doClick; doClick simply forwards to
    // the fragment.
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p1) {
        target.close();
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.refresh_icon, "field 'mRefreshIcon' and method 'refresh'");
    target.mRefreshIcon = ViewFinder.castView(view, R.id.refresh_icon, "field 'mRefreshIcon'", ViewGroup.class);
    refreshIconView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p1) {
        target.refresh();
      }
    });
    // This id comes from the androidx.media R class, not the app's own R.
    target.mTitleView = ViewFinder.findRequiredViewAsType(source, androidx.media.R.id.title, "field 'mTitleView'", TextView.class);
    target.mBackBtView = ViewFinder.findRequiredViewAsType(source, R.id._back_bt, "field 'mBackBtView'", ImageView.class);
    target.mCloseBtView = ViewFinder.findRequiredViewAsType(source, R.id._close_bt, "field 'mCloseBtView'", ImageView.class);
    target.mRefreshBtView = ViewFinder.findRequiredViewAsType(source, R.id._refresh_bt, "field 'mRefreshBtView'", ImageView.class);
    // The back icon gets only a listener and no fragment field.
    view = ViewFinder.findRequiredView(source, R.id.back_icon, "method 'back'");
    backIconView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void doClick(View p1) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    BacaWebViewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mActionBar = null;
    target.mLinkText = null;
    target.mProgressBar = null;
    target.mWebViewContainer = null;
    target.mCloseIcon = null;
    target.mRefreshIcon = null;
    target.mTitleView = null;
    target.mBackBtView = null;
    target.mCloseBtView = null;
    target.mRefreshBtView = null;

    // Listeners are removed before the references are dropped, so the icons no longer hold
    // anonymous listeners that capture the fragment.
    this.closeIconView.setOnClickListener(null);
    this.closeIconView = null;
    this.refreshIconView.setOnClickListener(null);
    this.refreshIconView = null;
    this.backIconView.setOnClickListener(null);
    this.backIconView = null;

    this.target = null;
  }

  /**
   * These three fields are set only in the constructor and nulled in unbind.
   */
  private View closeIconView;

  private View refreshIconView;

  private View backIconView;
}
