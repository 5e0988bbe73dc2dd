package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Favourites row binding: a click calls the holder's delete.
 */
class FavoriteVideoDeleteListener extends ClickForwarder {
    FavoriteVideoDeleteListener(FavoriteNewsListAdapter$ViewHolderVideo_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderVideo holder) {
        super(view -> holder.delete());
    }
}
