package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Favourites row binding: a click calls the holder's hateNews.
 */
class FavoriteJokeHateNewsListener extends ClickForwarder {
    FavoriteJokeHateNewsListener(FavoriteNewsListAdapter$ViewHolderJoke_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderJoke holder) {
        super(view -> holder.hateNews(view));
    }
}
