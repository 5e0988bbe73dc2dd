/*
 * Wires a tap on a favourites joke row to openNewsDetail on its holder, through ButterKnife's
 * debouncing base class.
 */
package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Favourites row binding: a click calls the holder's openNewsDetail.
 */
class FavoriteJokeOpenNewsDetailListener extends DebouncingOnClickListener {
    /**
     * Kept alongside the holder; doClick reads only the holder.
     */
    final FavoriteNewsListAdapter$ViewHolderJoke_ViewBinding binding;
    final FavoriteNewsListAdapter$ViewHolderJoke holder;

    FavoriteJokeOpenNewsDetailListener(FavoriteNewsListAdapter$ViewHolderJoke_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderJoke holder) {
        this.binding = binding;
        this.holder = holder;
    }

    /**
     * The tapped view is not passed on, so the holder chooses the item to open from its own state;
     * a double tap is dropped.
     */
    @Override
    public void doClick(View view) {
        holder.openNewsDetail();
    }
}
