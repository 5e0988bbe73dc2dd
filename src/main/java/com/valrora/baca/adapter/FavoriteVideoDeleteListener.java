package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Favourites row binding: a click calls the holder's delete.
 */
class FavoriteVideoDeleteListener extends DebouncingOnClickListener {
    final FavoriteNewsListAdapter$ViewHolderVideo_ViewBinding binding;
    final FavoriteNewsListAdapter$ViewHolderVideo holder;

    FavoriteVideoDeleteListener(FavoriteNewsListAdapter$ViewHolderVideo_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderVideo holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.delete();
    }
}
