/*
 * Sends a dislike tap on a joke row to the main-list holder or the trending-list holder, depending
 * on which constructor ran.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Forwards a click to the row holder's dislikeNews().
 */
class JokeDislikeClickListener extends butterknife.internal.DebouncingOnClickListener {
    final NewsListAdapter$ViewHolderJoke holder;
    final TrendingNewsListAdapter$ViewHolderJoke trendingHolder;

    JokeDislikeClickListener(NewsListAdapter$ViewHolderJoke_ViewBinding binding, NewsListAdapter$ViewHolderJoke target) {
        holder = target;
        trendingHolder = null;
    }

    JokeDislikeClickListener(TrendingNewsListAdapter$ViewHolderJoke_ViewBinding binding, TrendingNewsListAdapter$ViewHolderJoke target) {
        holder = null;
        trendingHolder = target;
    }

    @Override
    public void doClick(View view) {
        // Only one holder is ever non-null, so the else branch covers every trending-list row.
        if (holder != null) {
            holder.dislikeNews(view);
        } else {
            trendingHolder.dislikeNews(view);
        }
    }
}
