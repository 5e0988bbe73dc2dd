/*
 * Binds a SharePopupWindow. Its share grid field comes from the source view, and the cancel view
 * and the container each get a click listener built from this binding and the target.
 */
package com.valrora.baca.view;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class SharePopupWindow_ViewBinding<T extends SharePopupWindow> implements Unbinder {
  protected T target;

  private View shareCancelView;

  private View containerView;

  public SharePopupWindow_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is absent or if the view is not a GridView.
    target.mShareGrid = Utils.findRequiredViewAsType(source, R.id.share_grid, "field 'mShareGrid'", GridView.class);
    view = Utils.findRequiredView(source, R.id.share_cancel, "method 'cancel'");
    shareCancelView = view;
    view.setOnClickListener(new ShareCancelListener(this, target));
    view = Utils.findRequiredView(source, R.id.container, "method 'cancel'");
    containerView = view;
    view.setOnClickListener(new ShareContainerListener(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mShareGrid = null;
    shareCancelView.setOnClickListener(null);
    shareCancelView = null;
    containerView.setOnClickListener(null);
    containerView = null;
    // Setting target to null last makes the null check reject a repeated call.
    this.target = null;
  }
}
