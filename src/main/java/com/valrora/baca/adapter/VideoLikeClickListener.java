/*
 * Debounced click handler for a NewsListAdapter video row's like control: a click passes the
 * clicked view to the holder's likeNews(), and rapid repeats are dropped.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Forwards a click to the row holder's likeNews().
 */
class VideoLikeClickListener extends butterknife.internal.DebouncingOnClickListener {
    final NewsListAdapter$ViewHolderVideo holder;

    VideoLikeClickListener(NewsListAdapter$ViewHolderVideo_ViewBinding binding, NewsListAdapter$ViewHolderVideo target) {
        holder = target;
    }

    @Override
    public void doClick(View view) {
        holder.likeNews(view);
    }
}
