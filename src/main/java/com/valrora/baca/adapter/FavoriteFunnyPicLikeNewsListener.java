/*
 * Wires a tap on a favourites funny-picture row to likeNews on its holder, through ButterKnife's
 * debouncing base class.
 */
package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Favourites row binding: a click calls the holder's likeNews.
 */
class FavoriteFunnyPicLikeNewsListener extends DebouncingOnClickListener {
    /**
     * Kept alongside the holder; doClick reads only the holder.
     */
    final FavoriteNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding;
    final FavoriteNewsListAdapter$ViewHolderFunnyPic holder;

    FavoriteFunnyPicLikeNewsListener(FavoriteNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderFunnyPic holder) {
        this.binding = binding;
        this.holder = holder;
    }

    /**
     * The tapped view goes to likeNews as it is; debouncing stops a double tap from sending two
     * votes.
     */
    @Override
    public void doClick(View view) {
        holder.likeNews(view);
    }
}
