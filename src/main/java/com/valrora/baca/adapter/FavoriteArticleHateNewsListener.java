/*
 * Wires one clickable view of a favourites article row to that row's holder: ButterKnife's
 * debouncing base class filters the taps, and each tap that gets through reaches hateNews with the
 * view that was tapped.
 */
package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Favourites row binding: a click calls the holder's hateNews.
 */
class FavoriteArticleHateNewsListener extends DebouncingOnClickListener {
    /**
     * Kept alongside the holder; doClick reads only the holder.
     */
    final FavoriteNewsListAdapter$ViewHolderArticle_ViewBinding binding;
    final FavoriteNewsListAdapter$ViewHolderArticle holder;

    FavoriteArticleHateNewsListener(FavoriteNewsListAdapter$ViewHolderArticle_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderArticle holder) {
        this.binding = binding;
        this.holder = holder;
    }

    /**
     * DebouncingOnClickListener calls doClick only for taps it lets through, so a quick double tap
     * reaches hateNews once.
     */
    @Override
    public void doClick(View view) {
        holder.hateNews(view);
    }
}
