package com.valrora.baca.adapter;

import android.view.View;

import com.valrora.baca.model_helper.NewsVoteCallback;

/**
 * Answer to a dislike vote from a list row: on success the row is redrawn.
 */
class JokeDislikeCallback2 implements NewsVoteCallback {
    final SearchNewsListAdapter$ViewHolderJoke holder;
    final View icon;

    JokeDislikeCallback2(SearchNewsListAdapter$ViewHolderJoke holder, View icon) {
        this.holder = holder;
        this.icon = icon;
    }

    @Override
    public void onVoteResult(long newsId, boolean success) {
        if (success) {
            holder.adapter.notifyDataSetChanged();
        }
    }
}
