/*
 * Opens comments for a joke row of the main or trending news list. The debouncing base class drops
 * extra taps in the same frame.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Forwards a click to the row holder's commentNews().
 */
class JokeCommentClickListener extends butterknife.internal.DebouncingOnClickListener {
    final NewsListAdapter$ViewHolderJoke holder;
    final TrendingNewsListAdapter$ViewHolderJoke trendingHolder;

    JokeCommentClickListener(NewsListAdapter$ViewHolderJoke_ViewBinding binding, NewsListAdapter$ViewHolderJoke target) {
        holder = target;
        trendingHolder = null;
    }

    JokeCommentClickListener(TrendingNewsListAdapter$ViewHolderJoke_ViewBinding binding, TrendingNewsListAdapter$ViewHolderJoke target) {
        holder = null;
        trendingHolder = target;
    }

    @Override
    public void doClick(View view) {
        // Each constructor fills one holder and nulls the other, so a null holder here means a
        // trending-list row.
        if (holder != null) {
            holder.commentNews();
        } else {
            trendingHolder.commentNews();
        }
    }
}
