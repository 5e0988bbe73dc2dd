package com.valrora.baca.fragment;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by NewsDetailFragment_ViewBinding: a tap calls disLikeNews on the fragment.
 */
class DislikeClickListener extends ClickForwarder {
    DislikeClickListener(NewsDetailFragment_ViewBinding binding, NewsDetailFragment fragment) {
        super(view -> fragment.disLikeNews());
    }
}
