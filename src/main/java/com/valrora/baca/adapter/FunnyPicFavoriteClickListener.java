package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the row holder's saveFavorite().
 */
class FunnyPicFavoriteClickListener extends ClickForwarder {
    FunnyPicFavoriteClickListener(NewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, NewsListAdapter$ViewHolderFunnyPic target) {
        super(view -> target.saveFavorite(view));
    }

    FunnyPicFavoriteClickListener(TrendingNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, TrendingNewsListAdapter$ViewHolderFunnyPic target) {
        super(view -> target.saveFavorite(view));
    }
}
