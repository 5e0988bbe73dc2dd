package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Favourites row binding: a click calls the holder's shareNews.
 */
class FavoriteJokeShareNewsListener extends ClickForwarder {
    FavoriteJokeShareNewsListener(FavoriteNewsListAdapter$ViewHolderJoke_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderJoke holder) {
        super(view -> holder.shareNews(view));
    }
}
