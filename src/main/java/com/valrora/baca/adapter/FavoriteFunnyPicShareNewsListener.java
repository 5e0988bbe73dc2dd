package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Favourites row binding: a click calls the holder's shareNews.
 */
class FavoriteFunnyPicShareNewsListener extends ClickForwarder {
    FavoriteFunnyPicShareNewsListener(FavoriteNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderFunnyPic holder) {
        super(view -> holder.shareNews(view));
    }
}
