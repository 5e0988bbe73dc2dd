package com.valrora.baca.view;

import com.valrora.baca.util.DirectClickForwarder;

/**
 * Click listener set by SaveImagePopupWindow_ViewBinding: a tap calls cacel on the target.
 * A plain listener: the tap closes the popup, and a debounced one would re-enable taps
 * through a post to the closed popup's view.
 */
class SaveImageCancelListener extends DirectClickForwarder {
    SaveImageCancelListener(SaveImagePopupWindow_ViewBinding binding, SaveImagePopupWindow target) {
        super(view -> target.cacel());
    }
}
