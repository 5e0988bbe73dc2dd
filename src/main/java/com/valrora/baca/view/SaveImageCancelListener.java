package com.valrora.baca.view;

import android.view.View;

/**
 * Click listener set by SaveImagePopupWindow_ViewBinding: a tap calls cacel on the target.
 * A plain listener: the tap closes the popup, and a debounced one would re-enable taps
 * through a post to the closed popup's view.
 */
class SaveImageCancelListener implements View.OnClickListener {
    final SaveImagePopupWindow_ViewBinding binding;
    final SaveImagePopupWindow target;

    SaveImageCancelListener(SaveImagePopupWindow_ViewBinding binding, SaveImagePopupWindow target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        target.cacel();
    }
}
