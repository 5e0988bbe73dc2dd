package com.valrora.baca.view;

import android.view.View;

/**
 * Click listener set by SharePopupWindowForClickLikeButton_ViewBinding: a tap calls cancel on the target.
 * A plain listener: the tap closes the popup, and a debounced one would re-enable taps
 * through a post to the closed popup's view.
 */
class ShareClickLikeCancelListener implements View.OnClickListener {
    final SharePopupWindowForClickLikeButton_ViewBinding binding;
    final SharePopupWindowForClickLikeButton target;

    ShareClickLikeCancelListener(SharePopupWindowForClickLikeButton_ViewBinding binding, SharePopupWindowForClickLikeButton target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.cancel();
    }
}
