/*
 * On click, hides the main fragment's cover container and clears its background image so that the
 * view no longer holds the drawable.
 */
package com.valrora.baca.fragment;

import android.view.View;

class CoverHideClickListener implements View.OnClickListener {
    final MainFragmentForBigIcon fragment;

    CoverHideClickListener(MainFragmentForBigIcon fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mCoverContainer.setVisibility(View.GONE);
        fragment.mCoverBg.setImageDrawable(null);
    }
}
