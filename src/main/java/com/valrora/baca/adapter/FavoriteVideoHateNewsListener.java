package com.valrora.baca.adapter;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Favourites row binding: a click calls the holder's hateNews.
 */
class FavoriteVideoHateNewsListener extends DebouncingOnClickListener {
    final FavoriteNewsListAdapter$ViewHolderVideo_ViewBinding binding;
    final FavoriteNewsListAdapter$ViewHolderVideo holder;

    FavoriteVideoHateNewsListener(FavoriteNewsListAdapter$ViewHolderVideo_ViewBinding binding, FavoriteNewsListAdapter$ViewHolderVideo holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View view) {
        holder.hateNews(view);
    }
}
