/*
 * Passes the like button tap of a search-list funny picture row to its holder. Rapid repeat taps
 * are dropped by the debouncing base class.
 */
package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Click listener set by SearchNewsListAdapter$ViewHolderFunnyPic_ViewBinding: a tap calls likeNews on the row holder.
 */
class FunnyPicLikeListener extends DebouncingOnClickListener {
    final SearchNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding;
    final SearchNewsListAdapter$ViewHolderFunnyPic target;

    FunnyPicLikeListener(SearchNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, SearchNewsListAdapter$ViewHolderFunnyPic target) {
        this.binding = binding;
        this.target = target;
    }

    @Override
    public void doClick(View view) {
        // The view that was pressed goes to likeNews unchanged.
        target.likeNews(view);
    }
}
