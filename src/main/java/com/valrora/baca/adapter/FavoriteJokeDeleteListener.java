package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Favourites row binding: a click calls the holder's delete.
 */
class FavoriteJokeDeleteListener extends ClickForwarder {
    FavoriteJokeDeleteListener(FavoriteNewsListAdapter$ViewHolderJoke_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderJoke holder) {
        super(view -> holder.delete());
    }
}
