package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Favourites row binding: a click calls the holder's openNewsDetail.
 */
class FavoriteVideoOpenNewsDetailListener extends DebouncingOnClickListener {
    final FavoriteNewsListAdapter$ViewHolderVideo_ViewBinding binding;
    final FavoriteNewsListAdapter$ViewHolderVideo holder;

    FavoriteVideoOpenNewsDetailListener(FavoriteNewsListAdapter$ViewHolderVideo_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderVideo holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.openNewsDetail();
    }
}
