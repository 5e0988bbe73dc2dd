package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Favourites row binding: a click calls the holder's dislikeNews.
 */
class FavoriteJokeDislikeNewsListener extends ClickForwarder {
    FavoriteJokeDislikeNewsListener(FavoriteNewsListAdapter$ViewHolderJoke_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderJoke holder) {
        super(view -> holder.dislikeNews(view));
    }
}
