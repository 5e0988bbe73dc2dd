/*
 * Handles the save-image popup's choices for one URL. Saving runs only when storage permission is
 * granted. The progress indicator is shown first, then hidden by the completion callback, or at
 * once if setting up the save throws. Cancel does nothing.
 */
package com.valrora.baca.fragment;

import android.view.View;

import com.valrora.baca.util.BitmapLoader;
import com.valrora.baca.view.SaveImageListener;

import java.io.File;

class SaveImageDialogAction implements SaveImageListener {
    final NewsImageSaveCallback callback;
    final String url;

    SaveImageDialogAction(NewsImageSaveCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void onSave() {
        // Without permission nothing happens and no progress is shown.
        if (BitmapLoader.checkStoragePermission(callback.fragment.getActivity())) {
            callback.fragment.mSaveImageProgress.setVisibility(View.VISIBLE);
            try {
                File storagePath = BitmapLoader.getSaveFile(url, false);
                BitmapLoader.saveImage(url, storagePath, new SaveImageCompleteCallback(SaveImageDialogAction.this));
            } catch (Exception exc) {
                callback.fragment.mSaveImageProgress.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onCancel() {

    }
}
