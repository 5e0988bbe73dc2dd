package com.valrora.baca.adapter;

import android.view.View;

import com.valrora.baca.model_helper.NewsVoteCallback;

/**
 * Answer to a dislike vote from a list row: on success the row is redrawn.
 */
class SearchVideoDislikeCallback implements NewsVoteCallback {
    final SearchNewsListAdapter$ViewHolderVideo holder;
    final View icon;

    SearchVideoDislikeCallback(SearchNewsListAdapter$ViewHolderVideo holder, View icon) {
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
