package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Favourites row binding: a click calls the holder's hateNews.
 */
class FavoriteFunnyPicHateNewsListener extends ClickForwarder {
    FavoriteFunnyPicHateNewsListener(FavoriteNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderFunnyPic holder) {
        super(view -> holder.hateNews(view));
    }
}
