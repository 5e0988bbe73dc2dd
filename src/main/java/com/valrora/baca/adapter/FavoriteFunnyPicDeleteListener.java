/*
 * Wires a tap on a favourites funny-picture row to delete on its holder, through ButterKnife's
 * debouncing base class.
 */
package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Favourites row binding: a click calls the holder's delete.
 */
class FavoriteFunnyPicDeleteListener extends DebouncingOnClickListener {
    /**
     * Kept alongside the holder; doClick reads only the holder.
     */
    final FavoriteNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding;
    final FavoriteNewsListAdapter$ViewHolderFunnyPic holder;

    FavoriteFunnyPicDeleteListener(FavoriteNewsListAdapter$ViewHolderFunnyPic_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderFunnyPic holder) {
        this.binding = binding;
        this.holder = holder;
    }

    /**
     * No view goes to delete, so the holder alone decides which item is removed; debouncing stops
     * a double tap from calling it twice.
     */
    @Override
    public void doClick(View view) {
        holder.delete();
    }
}
