/*
 * Negative-button handler of the clear-cache confirmation; it only closes the dialog and never
 * calls settingsManager.
 */
package com.valrora.baca.fragment;

import android.content.DialogInterface;

/**
 * "No" of the clear-cache dialog: nothing is cleared.
 */
class ClearCacheCancelListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;

    ClearCacheCancelListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
