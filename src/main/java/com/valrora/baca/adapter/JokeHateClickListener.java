/*
 * Sends a hate tap on a joke row to the holder of the main news list or of the trending list, with
 * rapid repeats dropped.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Forwards a click to the row holder's hateNews().
 */
class JokeHateClickListener extends butterknife.internal.DebouncingOnClickListener {
    final NewsListAdapter$ViewHolderJoke holder;
    final TrendingNewsListAdapter$ViewHolderJoke trendingHolder;

    JokeHateClickListener(NewsListAdapter$ViewHolderJoke_ViewBinding binding, NewsListAdapter$ViewHolderJoke target) {
        holder = target;
        trendingHolder = null;
    }

    JokeHateClickListener(TrendingNewsListAdapter$ViewHolderJoke_ViewBinding binding, TrendingNewsListAdapter$ViewHolderJoke target) {
        holder = null;
        trendingHolder = target;
    }

    @Override
    public void doClick(View view) {
        // Exactly one holder is non-null per instance, so a null one here means a trending-list
        // row.
        if (holder != null) {
            holder.hateNews(view);
        } else {
            trendingHolder.hateNews(view);
        }
    }
}
