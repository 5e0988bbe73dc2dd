package com.valrora.baca.adapter;

import com.valrora.baca.util.DirectClickForwarder;

/**
 * Tap on a video row's thumbnail: the video plays in the row's web player (the YouTube player is
 * not available here), and the row is remembered as the one playing.
 */
class VideoImagePlayListener extends DirectClickForwarder {
    VideoImagePlayListener(TrendingNewsListAdapter$ViewHolderVideo holder) {
        super(view -> {
            holder.adapter.playingPosition = holder.position;
            holder.showWebVideo();
        });
    }
}
