/*
 * Forwards a click on the share popup's container to SharePopupWindow.cancel(). A tap outside the
 * content therefore closes the popup just as the cancel view does.
 */
package com.valrora.baca.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener set by SharePopupWindow_ViewBinding: a tap calls cancel on the target.
 */
class ShareContainerListener extends DebouncingOnClickListener {
    final SharePopupWindow_ViewBinding binding;
    final SharePopupWindow target;

    ShareContainerListener(SharePopupWindow_ViewBinding binding, SharePopupWindow target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.cancel();
    }
}
