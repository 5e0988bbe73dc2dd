package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Favourites row binding: a click calls the holder's delete.
 */
class FavoriteFunnyPicDeleteListener extends ClickForwarder {
    FavoriteFunnyPicDeleteListener(FavoriteNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderFunnyPic holder) {
        super(view -> holder.delete());
    }
}
