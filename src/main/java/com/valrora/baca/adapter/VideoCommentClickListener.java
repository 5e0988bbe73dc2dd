/*
 * Debounced click handler for a NewsListAdapter video row's comment control: a click calls the
 * holder's commentNews(), and clicks the ButterKnife base class debounces are dropped.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Forwards a click to the row holder's commentNews().
 */
class VideoCommentClickListener extends butterknife.internal.DebouncingOnClickListener {
    final NewsListAdapter$ViewHolderVideo holder;

    VideoCommentClickListener(NewsListAdapter$ViewHolderVideo_ViewBinding binding, NewsListAdapter$ViewHolderVideo target) {
        holder = target;
    }

    @Override
    public void doClick(View view) {
        holder.commentNews();
    }
}
