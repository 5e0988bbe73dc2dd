/*
 * Click handler for a NewsListAdapter video row that records the row as playing and then calls the
 * holder's playVideo().
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Tap on a video row's thumbnail: the video plays in the row's web player (the YouTube player is
 * not available here), and the row is remembered as the one playing.
 */
class VideoImageFallbackClickListener implements View.OnClickListener {
    final NewsListAdapter$ViewHolderVideo holder;

    VideoImageFallbackClickListener(NewsListAdapter$ViewHolderVideo holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Written before playback starts, into the adapter's shared playingPosition, so the
        // adapter can tell which row owns the active player.
        holder.adapter.playingPosition = holder.position;
        holder.playVideo();
    }
}
