package com.valrora.baca.adapter;

import android.view.View;

import com.valrora.baca.model_helper.NewsVoteCallback;

/**
 * Answer to a dislike vote from a list row: on success the row is redrawn.
 */
class NewsDislikeVoteCallback implements NewsVoteCallback {
    final TrendingNewsListAdapter$ViewHolderVideo holder;
    final View icon;

    NewsDislikeVoteCallback(TrendingNewsListAdapter$ViewHolderVideo holder, View icon) {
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
