package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Favourites row binding: a click calls the holder's commentNews.
 */
class FavoriteJokeCommentNewsListener extends ClickForwarder {
    FavoriteJokeCommentNewsListener(FavoriteNewsListAdapter$ViewHolderJoke_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderJoke holder) {
        super(view -> holder.commentNews());
    }
}
