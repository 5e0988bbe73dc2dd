package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Favourites row binding: a click calls the holder's openNewsDetail.
 */
class FavoriteFunnyPicOpenNewsDetailListener extends ClickForwarder {
    FavoriteFunnyPicOpenNewsDetailListener(FavoriteNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderFunnyPic holder) {
        super(view -> holder.openNewsDetail());
    }
}
