/*
 * Debounced click handler for a NewsListAdapter video row's share control: a click passes the
 * clicked view to the holder's shareNews(), and rapid repeats are dropped.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Forwards a click to the row holder's shareNews().
 */
class VideoShareClickListener extends butterknife.internal.DebouncingOnClickListener {
    final NewsListAdapter$ViewHolderVideo holder;

    VideoShareClickListener(NewsListAdapter$ViewHolderVideo_ViewBinding binding, NewsListAdapter$ViewHolderVideo target) {
        holder = target;
    }

    @Override
    public void doClick(View view) {
        holder.shareNews(view);
    }
}
