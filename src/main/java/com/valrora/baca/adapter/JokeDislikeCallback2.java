package com.valrora.baca.adapter;

import android.view.View;

/**
 * Answer to a dislike vote from a list row: on success the row is redrawn.
 */
class JokeDislikeCallback2 extends RowRedrawVoteCallback {
    JokeDislikeCallback2(SearchNewsListAdapter$ViewHolderJoke holder, View icon) {
        super(holder.adapter, holder, false);
    }
}
