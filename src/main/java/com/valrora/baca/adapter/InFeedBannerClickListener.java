/*
 * Routes a tap on an in-feed banner row to its holder's target handling, for either the main news
 * list or the trending list.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Forwards a click to the row holder's dealWithTargetUrl().
 */
class InFeedBannerClickListener extends butterknife.internal.DebouncingOnClickListener {
    final NewsListAdapter$ViewHolderInFeedBanner holder;
    final TrendingNewsListAdapter$ViewHolderInFeedBanner trendingHolder;

    InFeedBannerClickListener(NewsListAdapter$ViewHolderInFeedBanner_ViewBinding binding, NewsListAdapter$ViewHolderInFeedBanner target) {
        holder = target;
        trendingHolder = null;
    }

    InFeedBannerClickListener(TrendingNewsListAdapter$ViewHolderInFeedBanner_ViewBinding binding, TrendingNewsListAdapter$ViewHolderInFeedBanner target) {
        holder = null;
        trendingHolder = target;
    }

    @Override
    public void doClick(View view) {
        // Only one constructor's holder is set, so a null main-list holder means the banner sits
        // in a trending list.
        if (holder != null) {
            holder.dealWithTargetUrl();
        } else {
            trendingHolder.dealWithTargetUrl();
        }
    }
}
