/*
 * The defaults chain onShareOther to onShare and onShare to onClose, and onClose does nothing.
 * Overriding any one of them therefore catches calls that come down from the methods above it.
 */
package com.valrora.baca.view;

/**
 * Told when the like-button share popup hands the share on to the full share sheet. The popup
 * calls onShareOther; a listener overrides the name it uses.
 */
public interface ShareListener {
    default void onShareOther() {
        onShare();
    }

    default void onShare() {
        onClose();
    }

    default void onClose() {
    }
}
