package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Favourites row binding: a click calls the holder's likeNews.
 */
class FavoriteFunnyPicLikeNewsListener extends ClickForwarder {
    FavoriteFunnyPicLikeNewsListener(FavoriteNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderFunnyPic holder) {
        super(view -> holder.likeNews(view));
    }
}
