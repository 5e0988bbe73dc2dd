/*
 * Callbacks through which a caller learns the outcome of the save-image popup.
 */
package com.valrora.baca.view;

/**
 * Answer of the save-image popup: save the image, or cancel.
 */
public interface SaveImageListener {
    void onSave();

    void onCancel();
}
