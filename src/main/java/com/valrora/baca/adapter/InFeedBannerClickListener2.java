package com.valrora.baca.adapter;

import com.valrora.baca.util.ClickForwarder;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderInFeedBanner_ViewBinding: a tap calls dealWithTargetUrl on the row holder.
 */
class InFeedBannerClickListener2 extends ClickForwarder {
    InFeedBannerClickListener2(SearchNewsListAdapter$ViewHolderInFeedBanner_ViewBinding binding, SearchNewsListAdapter$ViewHolderInFeedBanner target) {
        super(view -> target.dealWithTargetUrl());
    }
}
