/*
 * Wires a tap on a favourites joke row to shareNews on its holder, through ButterKnife's
 * debouncing base class.
 */
package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Favourites row binding: a click calls the holder's shareNews.
 */
class FavoriteJokeShareNewsListener extends DebouncingOnClickListener {
    /**
     * Kept alongside the holder; doClick reads only the holder.
     */
    final FavoriteNewsListAdapter$ViewHolderJoke_ViewBinding binding;
    final FavoriteNewsListAdapter$ViewHolderJoke holder;

    FavoriteJokeShareNewsListener(FavoriteNewsListAdapter$ViewHolderJoke_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderJoke holder) {
        this.binding = binding;
        this.holder = holder;
    }

    /**
     * The tapped view goes to shareNews as it is; a rapid second tap is dropped by the base class.
     */
    @Override
    public void doClick(View view) {
        holder.shareNews(view);
    }
}
