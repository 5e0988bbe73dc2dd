/*
 * Forwards a debounced tap on an in-feed banner row to that row's holder, using two references
 * fixed at construction.
 */
package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderInFeedBanner_ViewBinding: a tap calls dealWithTargetUrl on the row holder.
 */
class SearchInFeedBannerClickListener extends DebouncingOnClickListener {
    final SearchNewsListAdapter$ViewHolderInFeedBanner_ViewBinding binding;
    final SearchNewsListAdapter$ViewHolderInFeedBanner target;

    SearchInFeedBannerClickListener(SearchNewsListAdapter$ViewHolderInFeedBanner_ViewBinding binding, SearchNewsListAdapter$ViewHolderInFeedBanner target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Reached only for taps the ButterKnife debouncing base lets through, so a quick double
        // tap opens the target once.
        target.dealWithTargetUrl();
    }
}
