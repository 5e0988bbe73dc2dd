/*
 * Forwards a click in the save-image popup to SaveImagePopupWindow.cacel(). The binding that
 * registers this listener supplies the target. DebouncingOnClickListener ignores a second click
 * that comes right after the first.
 */
package com.valrora.baca.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener set by SaveImagePopupWindow_ViewBinding: a tap calls cacel on the target.
 */
class SaveImageCancelListener extends DebouncingOnClickListener {
    final SaveImagePopupWindow_ViewBinding binding;
    final SaveImagePopupWindow target;

    SaveImageCancelListener(SaveImagePopupWindow_ViewBinding binding, SaveImagePopupWindow target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.cacel();
    }
}
