/*
 * Ends an image save started by the save dialog action by hiding the fragment's progress
 * indicator, whether the save succeeded or failed. The saved file is not used.
 */
package com.valrora.baca.fragment;

import android.view.View;

import com.valrora.baca.util.ImageLoadCallback;

import java.io.File;

class SaveImageCompleteCallback implements ImageLoadCallback {
    final SaveImageDialogAction action;

    SaveImageCompleteCallback(SaveImageDialogAction action) {
        this.action = action;
    }

    @Override
    public void onSaved(File file) {
        action.callback.fragment.mSaveImageProgress.setVisibility(View.GONE);
    }

    @Override
    public void onFailed() {
        action.callback.fragment.mSaveImageProgress.setVisibility(View.GONE);
    }
}
