/*
 * Routes a favorite tap on a joke row to whichever list built the listener, the main news list or
 * the trending list.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Forwards a click to the row holder's saveFavorite().
 */
class JokeFavoriteClickListener extends butterknife.internal.DebouncingOnClickListener {
    final NewsListAdapter$ViewHolderJoke holder;
    final TrendingNewsListAdapter$ViewHolderJoke trendingHolder;

    JokeFavoriteClickListener(NewsListAdapter$ViewHolderJoke_ViewBinding binding, NewsListAdapter$ViewHolderJoke target) {
        holder = target;
        trendingHolder = null;
    }

    JokeFavoriteClickListener(TrendingNewsListAdapter$ViewHolderJoke_ViewBinding binding, TrendingNewsListAdapter$ViewHolderJoke target) {
        holder = null;
        trendingHolder = target;
    }

    @Override
    public void doClick(View view) {
        // Each constructor sets one holder and leaves the other null, so this test picks the list
        // the row came from.
        if (holder != null) {
            holder.saveFavorite(view);
        } else {
            trendingHolder.saveFavorite(view);
        }
    }
}
