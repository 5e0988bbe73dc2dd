/*
 * Binds a SharePopupWindowForClickLikeButton. It sets the share grid field and puts click
 * listeners, each built from this binding and the target, on the cancel view and the container;
 * unbind clears the field and both listeners and works only once.
 */
package com.valrora.baca.view;

import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jakarta.baca.R;

public class SharePopupWindowForClickLikeButton_ViewBinding<T extends SharePopupWindowForClickLikeButton> implements Unbinder {
  protected T target;

  private View shareCancelView;

  private View containerView;

  public SharePopupWindowForClickLikeButton_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mShareGrid = Utils.findRequiredViewAsType(source, R.id.share_grid, "field 'mShareGrid'", GridView.class);
    view = Utils.findRequiredView(source, R.id.share_cancel, "method 'cancel'");
    shareCancelView = view;
    view.setOnClickListener(new ShareClickLikeCancelListener(this, target));
    // The container gets its own listener object, separate from the one on the cancel view.
    view = Utils.findRequiredView(source, R.id.container, "method 'cancel'");
    containerView = view;
    view.setOnClickListener(new ShareClickLikeContainerListener(this, target));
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
    // Set to null last, so a second unbind throws at the check above.
    this.target = null;
  }
}
