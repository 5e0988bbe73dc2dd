/*
 * One debounced listener serves two holder types, a NewsListAdapter$ViewHolderFunnyPic or a
 * TrendingNewsListAdapter$ViewHolderFunnyPic; each constructor fills one field and sets the other
 * to null.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Forwards a click to the row holder's dislikeNews().
 */
class FunnyPicDislikeClickListener extends butterknife.internal.DebouncingOnClickListener {
    final NewsListAdapter$ViewHolderFunnyPic holder;
    final TrendingNewsListAdapter$ViewHolderFunnyPic trendingHolder;

    /**
     * The binding argument is not stored; only the target holder is kept.
     */
    FunnyPicDislikeClickListener(NewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, NewsListAdapter$ViewHolderFunnyPic target) {
        holder = target;
        trendingHolder = null;
    }

    FunnyPicDislikeClickListener(TrendingNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, TrendingNewsListAdapter$ViewHolderFunnyPic target) {
        holder = null;
        trendingHolder = target;
    }

    /**
     * A null holder means the trending constructor ran, so trendingHolder is the one set; the
     * tapped view goes to dislikeNews as it is.
     */
    @Override
    public void doClick(View view) {
        if (holder != null) {
            holder.dislikeNews(view);
        } else {
            trendingHolder.dislikeNews(view);
        }
    }
}
