/*
 * Hands the joke row holder and its adapter to RowRedrawVoteCallback with true, the flag the
 * dislike callbacks set to false.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Answer to a like vote from a list row: on success the row is redrawn and the share popup for liked news is offered.
 */
class SearchJokeLikeCallback extends RowRedrawVoteCallback {
    SearchJokeLikeCallback(SearchNewsListAdapter$ViewHolderJoke holder, View icon) {
        super(holder.adapter, holder, true);
    }
}
