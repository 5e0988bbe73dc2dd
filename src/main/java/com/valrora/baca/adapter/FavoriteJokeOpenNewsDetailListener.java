package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Favourites row binding: a click calls the holder's openNewsDetail.
 */
class FavoriteJokeOpenNewsDetailListener extends ClickForwarder {
    FavoriteJokeOpenNewsDetailListener(FavoriteNewsListAdapter$ViewHolderJoke_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderJoke holder) {
        super(view -> holder.openNewsDetail());
    }
}
