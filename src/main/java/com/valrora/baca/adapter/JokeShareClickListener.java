/*
 * Routes a debounced tap on a joke row's share control to the holder it was built for, in either
 * the category or the trending list. Each constructor fills exactly one of the two holder fields
 * and leaves the other null.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Forwards a click to the row holder's shareNews().
 */
class JokeShareClickListener extends butterknife.internal.DebouncingOnClickListener {
    final NewsListAdapter$ViewHolderJoke holder;
    final TrendingNewsListAdapter$ViewHolderJoke trendingHolder;

    JokeShareClickListener(NewsListAdapter$ViewHolderJoke_ViewBinding binding, NewsListAdapter$ViewHolderJoke target) {
        holder = target;
        trendingHolder = null;
    }

    JokeShareClickListener(TrendingNewsListAdapter$ViewHolderJoke_ViewBinding binding, TrendingNewsListAdapter$ViewHolderJoke target) {
        holder = null;
        trendingHolder = target;
    }

    @Override
    public void doClick(View view) {
        // A null holder means this listener was built with a trending holder.
        if (holder != null) {
            holder.shareNews(view);
        } else {
            trendingHolder.shareNews(view);
        }
    }
}
