package com.valrora.baca.fragment;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by NewsDetailFragment_ViewBinding: a tap calls favoriteNews on the fragment.
 */
class FavoriteClickListener extends ClickForwarder {
    FavoriteClickListener(NewsDetailFragment_ViewBinding binding, NewsDetailFragment fragment) {
        super(view -> fragment.favoriteNews());
    }
}
