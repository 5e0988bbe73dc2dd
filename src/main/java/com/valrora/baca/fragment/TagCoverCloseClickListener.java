/*
 * On click, hides the detail fragment's tag cover container and clears its background image so
 * that the view no longer holds the drawable.
 */
package com.valrora.baca.fragment;

import android.view.View;

class TagCoverCloseClickListener implements View.OnClickListener {
    final NewsDetailFragment fragment;

    TagCoverCloseClickListener(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.mTagCoverContainer.setVisibility(View.GONE);
        fragment.mTagCoverBg.setImageDrawable(null);
    }
}
