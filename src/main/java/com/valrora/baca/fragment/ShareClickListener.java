package com.valrora.baca.fragment;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by NewsDetailFragment_ViewBinding: a tap calls shareNews on the fragment.
 */
class ShareClickListener extends ClickForwarder {
    ShareClickListener(NewsDetailFragment_ViewBinding binding, NewsDetailFragment fragment) {
        super(view -> fragment.shareNews());
    }
}
