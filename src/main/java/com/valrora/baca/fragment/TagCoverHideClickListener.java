/*
 * On click, hides the detail fragment's tag cover container and clears its background image, the
 * same steps as the close listener.
 */
package com.valrora.baca.fragment;

import android.view.View;

class TagCoverHideClickListener implements View.OnClickListener {
    final NewsDetailFragment fragment;

    TagCoverHideClickListener(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {

        fragment.mTagCoverContainer.setVisibility(View.GONE);
        fragment.mTagCoverBg.setImageDrawable(null);
    }
}
