/*
 * Debounced click handler for a NewsListAdapter video row's container: a click calls the holder's
 * openNewsDetail(), and rapid repeat clicks are dropped by the ButterKnife base class.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Forwards a click to the row holder's openNewsDetail().
 */
class VideoContainerClickListener extends butterknife.internal.DebouncingOnClickListener {
    final NewsListAdapter$ViewHolderVideo holder;

    VideoContainerClickListener(NewsListAdapter$ViewHolderVideo_ViewBinding binding, NewsListAdapter$ViewHolderVideo target) {
        holder = target;
    }

    @Override
    public void doClick(View view) {
        holder.openNewsDetail();
    }
}
