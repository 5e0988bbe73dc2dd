package com.valrora.baca.view;

import com.valrora.baca.util.DirectClickForwarder;

/**
 * Click listener set by SharePopupWindow_ViewBinding: a tap calls cancel on the target.
 * A plain listener: the tap closes the popup, and a debounced one would re-enable taps
 * through a post to the closed popup's view.
 */
class ShareContainerListener extends DirectClickForwarder {
    ShareContainerListener(SharePopupWindow_ViewBinding binding, SharePopupWindow target) {
        super(view -> target.cancel());
    }
}
