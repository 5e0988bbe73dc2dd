package com.valrora.baca.fragment;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by NewsDetailFragment_ViewBinding: a tap calls back on the fragment.
 */
class BackClickListener3 extends ClickForwarder {
    BackClickListener3(NewsDetailFragment_ViewBinding binding, NewsDetailFragment fragment) {
        super(view -> fragment.back());
    }
}
