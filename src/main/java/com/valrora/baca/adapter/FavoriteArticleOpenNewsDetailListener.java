/*
 * Wires a tap on a favourites article row to openNewsDetail on its holder, through ButterKnife's
 * debouncing base class.
 */
package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Favourites row binding: a click calls the holder's openNewsDetail.
 */
class FavoriteArticleOpenNewsDetailListener extends DebouncingOnClickListener {
    /**
     * Kept alongside the holder; doClick reads only the holder.
     */
    final FavoriteNewsListAdapter$ViewHolderArticle_ViewBinding binding;
    final FavoriteNewsListAdapter$ViewHolderArticle holder;

    FavoriteArticleOpenNewsDetailListener(FavoriteNewsListAdapter$ViewHolderArticle_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderArticle holder) {
        this.binding = binding;
        this.holder = holder;
    }

    /**
     * The tapped view is not passed on, so the holder has to choose which item to open from its
     * own state.
     */
    @Override
    public void doClick(View view) {
        holder.openNewsDetail();
    }
}
