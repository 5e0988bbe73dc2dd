package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Favourites row binding: a click calls the holder's dislikeNews.
 */
class FavoriteFunnyPicDislikeNewsListener extends ClickForwarder {
    FavoriteFunnyPicDislikeNewsListener(FavoriteNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderFunnyPic holder) {
        super(view -> holder.dislikeNews(view));
    }
}
