package com.valrora.baca.view;

import android.view.View;

/**
 * Click listener set by SharePopupWindow_ViewBinding: a tap calls cancel on the target.
 * A plain listener: the tap closes the popup, and a debounced one would re-enable taps
 * through a post to the closed popup's view.
 */
class ShareCancelListener implements View.OnClickListener {
    final SharePopupWindow_ViewBinding binding;
    final SharePopupWindow target;

    ShareCancelListener(SharePopupWindow_ViewBinding binding, SharePopupWindow target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.cancel();
    }
}
