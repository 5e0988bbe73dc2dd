/*
 * Debounced click handler for a NewsListAdapter video row's favorite control: a click passes the
 * clicked view to the holder's saveFavorite(), and rapid repeats are dropped.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Forwards a click to the row holder's saveFavorite().
 */
class VideoFavoriteClickListener extends butterknife.internal.DebouncingOnClickListener {
    final NewsListAdapter$ViewHolderVideo holder;

    VideoFavoriteClickListener(NewsListAdapter$ViewHolderVideo_ViewBinding binding, NewsListAdapter$ViewHolderVideo target) {
        holder = target;
    }

    @Override
    public void doClick(View view) {
        holder.saveFavorite(view);
    }
}
