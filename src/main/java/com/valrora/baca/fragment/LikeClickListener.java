package com.valrora.baca.fragment;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by NewsDetailFragment_ViewBinding: a tap calls likeNews on the fragment.
 */
class LikeClickListener extends ClickForwarder {
    LikeClickListener(NewsDetailFragment_ViewBinding binding, NewsDetailFragment fragment) {
        super(view -> fragment.likeNews());
    }
}
