/*
 * On click, hides the main fragment's search cover container and clears its background image so
 * that the view no longer holds the drawable.
 */
package com.valrora.baca.fragment;

import android.view.View;

class SearchCoverHideClickListener implements View.OnClickListener {
    final MainFragmentForBigIcon fragment;

    SearchCoverHideClickListener(MainFragmentForBigIcon fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mSearchCoverContainer.setVisibility(View.GONE);
        fragment.mSearchCoverBg.setImageDrawable(null);
    }
}
