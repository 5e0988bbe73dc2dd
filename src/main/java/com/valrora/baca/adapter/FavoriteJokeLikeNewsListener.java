package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Favourites row binding: a click calls the holder's likeNews.
 */
class FavoriteJokeLikeNewsListener extends ClickForwarder {
    FavoriteJokeLikeNewsListener(FavoriteNewsListAdapter$ViewHolderJoke_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderJoke holder) {
        super(view -> holder.likeNews(view));
    }
}
