/*
 * Forwards a click on the container of the like-button share popup to
 * SharePopupWindowForClickLikeButton.cancel(). A tap outside the content therefore closes the
 * popup just as the cancel view does.
 */
package com.valrora.baca.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener set by SharePopupWindowForClickLikeButton_ViewBinding: a tap calls cancel on the target.
 */
class ShareClickLikeContainerListener extends DebouncingOnClickListener {
    final SharePopupWindowForClickLikeButton_ViewBinding binding;
    final SharePopupWindowForClickLikeButton target;

    ShareClickLikeContainerListener(SharePopupWindowForClickLikeButton_ViewBinding binding, SharePopupWindowForClickLikeButton target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.cancel();
    }
}
