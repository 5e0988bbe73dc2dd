/*
 * Passes the hate tap of a trending-list article row to its holder. DebouncingOnClickListener
 * drops any further taps in the same frame.
 */
package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener set by TrendingNewsListAdapter$ViewHolderArticle_ViewBinding: a tap calls hateNews on the row holder.
 */
class HateClickListener extends DebouncingOnClickListener {
    final TrendingNewsListAdapter$ViewHolderArticle_ViewBinding binding;
    final TrendingNewsListAdapter$ViewHolderArticle target;

    HateClickListener(TrendingNewsListAdapter$ViewHolderArticle_ViewBinding binding, TrendingNewsListAdapter$ViewHolderArticle target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // Forwards the tapped view itself, so hateNews can tell which button was pressed.
        target.hateNews(view);
    }
}
