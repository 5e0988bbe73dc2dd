/*
 * Hides the image fragment's progress bar once an image load ends, whether it produced a file or
 * failed; the loaded file itself is not read.
 */
package com.valrora.baca.fragment;

import android.view.View;

import java.io.File;

import com.valrora.baca.util.ImageLoadCallback;

class ImageLoadListener implements ImageLoadCallback {
    final ImageFragment fragment;

    ImageLoadListener(ImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFileLoaded(File imageFile) {
        fragment.mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadFailed() {
        fragment.mProgressBar.setVisibility(View.GONE);
    }
}
