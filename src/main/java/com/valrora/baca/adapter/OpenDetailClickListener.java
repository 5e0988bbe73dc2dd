/*
 * Connects a debounced tap in a trending article row to that row holder's openNewsDetail(), which
 * takes no arguments. The binding and the holder passed at construction are both kept in final
 * fields.
 */
package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener set by TrendingNewsListAdapter$ViewHolderArticle_ViewBinding: a tap calls openNewsDetail on the row holder.
 */
class OpenDetailClickListener extends DebouncingOnClickListener {
    final TrendingNewsListAdapter$ViewHolderArticle_ViewBinding binding;
    final TrendingNewsListAdapter$ViewHolderArticle target;

    OpenDetailClickListener(TrendingNewsListAdapter$ViewHolderArticle_ViewBinding binding, TrendingNewsListAdapter$ViewHolderArticle target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        target.openNewsDetail();
    }
}
