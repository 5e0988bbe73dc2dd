/*
 * Sends a share tap on a funny picture row to the main-list holder or the trending-list holder,
 * depending on which constructor ran.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Forwards a click to the row holder's shareNews().
 */
class FunnyPicShareClickListener extends butterknife.internal.DebouncingOnClickListener {
    final NewsListAdapter$ViewHolderFunnyPic holder;
    final TrendingNewsListAdapter$ViewHolderFunnyPic trendingHolder;

    FunnyPicShareClickListener(NewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, NewsListAdapter$ViewHolderFunnyPic target) {
        holder = target;
        trendingHolder = null;
    }

    FunnyPicShareClickListener(TrendingNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, TrendingNewsListAdapter$ViewHolderFunnyPic target) {
        holder = null;
        trendingHolder = target;
    }

    @Override
    public void doClick(View view) {
        // Only one of the two holders is ever non-null, so the else branch covers every
        // trending-list row.
        if (holder != null) {
            holder.shareNews(view);
        } else {
            trendingHolder.shareNews(view);
        }
    }
}
