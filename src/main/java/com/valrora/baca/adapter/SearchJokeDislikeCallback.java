/*
 * Hands the joke row holder and its adapter to RowRedrawVoteCallback, passing false where the like
 * callbacks pass true.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Answer to a dislike vote from a list row: on success the row is redrawn.
 */
class SearchJokeDislikeCallback extends RowRedrawVoteCallback {
    SearchJokeDislikeCallback(SearchNewsListAdapter$ViewHolderJoke holder, View icon) {
        super(holder.adapter, holder, false);
    }
}
