/*
 * Positive-button handler of the clear-cache confirmation; the dialog is closed only after
 * clearCache has been called, and the new size is shown elsewhere.
 */
package com.valrora.baca.fragment;

import android.content.DialogInterface;

/**
 * "Yes" of the clear-cache dialog: the cache is cleared, and SettingsChangeHandler shows the new
 * size when it is done.
 */
class ClearCacheConfirmListener implements DialogInterface.OnClickListener {
    final SettingFragment fragment;

    ClearCacheConfirmListener(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Uses the settingsManager owned by the fragment, so the fragment must still hold it.
        fragment.settingsManager.clearCache();
        dialog.dismiss();
    }
}
