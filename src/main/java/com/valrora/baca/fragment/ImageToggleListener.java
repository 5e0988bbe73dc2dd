/*
 * Flips the image detail fragment's active flag on each toggle event and shows or hides its action
 * bar, separator and description to match.
 */
package com.valrora.baca.fragment;

import android.view.View;

import com.valrora.baca.util.EventListener;

class ImageToggleListener implements EventListener {
    final ImageNewsDetailFragment fragment;

    ImageToggleListener(ImageNewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onToggle(Object obj) {
        fragment.active = !fragment.active;

        if (fragment.active) {
            fragment.mActionBar.setVisibility(View.VISIBLE);
            fragment.mSeprator.setVisibility(View.VISIBLE);
            fragment.mDescriptionContainer.setVisibility(View.VISIBLE);
        } else {
            // The action bar becomes INVISIBLE and keeps its layout space, while the separator and
            // description become GONE and collapse.
            fragment.mActionBar.setVisibility(View.INVISIBLE);
            fragment.mSeprator.setVisibility(View.GONE);
            fragment.mDescriptionContainer.setVisibility(View.GONE);
        }
    }
}
