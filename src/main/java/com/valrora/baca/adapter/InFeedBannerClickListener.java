package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Forwards a click to the row holder's dealWithTargetUrl().
 */
class InFeedBannerClickListener extends ClickForwarder {
    InFeedBannerClickListener(NewsListAdapter$ViewHolderInFeedBanner_ViewBinding binding, NewsListAdapter$ViewHolderInFeedBanner target) {
        super(view -> target.dealWithTargetUrl());
    }

    InFeedBannerClickListener(TrendingNewsListAdapter$ViewHolderInFeedBanner_ViewBinding binding, TrendingNewsListAdapter$ViewHolderInFeedBanner target) {
        super(view -> target.dealWithTargetUrl());
    }
}
