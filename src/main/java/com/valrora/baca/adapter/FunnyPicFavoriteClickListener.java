/*
 * One debounced listener serves two holder types, a NewsListAdapter$ViewHolderFunnyPic or a
 * TrendingNewsListAdapter$ViewHolderFunnyPic; each constructor fills one field and sets the other
 * to null.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Forwards a click to the row holder's saveFavorite().
 */
class FunnyPicFavoriteClickListener extends butterknife.internal.DebouncingOnClickListener {
    final NewsListAdapter$ViewHolderFunnyPic holder;
    final TrendingNewsListAdapter$ViewHolderFunnyPic trendingHolder;

    /**
     * The binding argument is not stored; only the target holder is kept.
     */
    FunnyPicFavoriteClickListener(NewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, NewsListAdapter$ViewHolderFunnyPic target) {
        holder = target;
        trendingHolder = null;
    }

    FunnyPicFavoriteClickListener(TrendingNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, TrendingNewsListAdapter$ViewHolderFunnyPic target) {
        holder = null;
        trendingHolder = target;
    }

    /**
     * A null holder means the trending constructor ran, so trendingHolder is the one set; the
     * tapped view goes to saveFavorite as it is.
     */
    @Override
    public void doClick(View view) {
        if (holder != null) {
            holder.saveFavorite(view);
        } else {
            trendingHolder.saveFavorite(view);
        }
    }
}
