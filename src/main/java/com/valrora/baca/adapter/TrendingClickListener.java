package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by TrendingGridAdapter$ViewHolderTrending_ViewBinding: a tap calls openNewsDetail on the row holder.
 */
class TrendingClickListener extends ClickForwarder {
    TrendingClickListener(TrendingGridAdapter$ViewHolderTrending_ViewBinding binding, TrendingGridAdapter$ViewHolderTrending target) {
        super(view -> target.openNewsDetail());
    }
}
