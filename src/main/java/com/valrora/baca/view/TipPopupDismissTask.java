/*
 * Dismisses a TipPopup when it runs, but only if it is still showing. Any exception thrown by
 * dismiss is ignored.
 */
package com.valrora.baca.view;

/**
 * Closes the tip popup when its time is up, if it is still showing.
 */
class TipPopupDismissTask implements Runnable {
    final TipPopup popup;

    TipPopupDismissTask(TipPopup popup) {
        this.popup = popup;
    }

    @Override
    public void run() {
        if (popup.isShowing()) {
            try {
                popup.dismiss();
            } catch (Exception ignored) {
            }
        }
    }
}
