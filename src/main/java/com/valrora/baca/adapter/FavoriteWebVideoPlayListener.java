/*
 * Starts a favourites video row playing in its web player, and makes it the adapter's playing row.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Plays a favourite's video in the row's web player, in place of its cover. The video that played
 * before stops (and its read is reported) first; this row's read starts now.
 */
class FavoriteWebVideoPlayListener implements View.OnClickListener {
    final FavoriteNewsListAdapter$ViewHolderVideo holder;

    FavoriteWebVideoPlayListener(FavoriteNewsListAdapter$ViewHolderVideo holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        FavoriteNewsListAdapter adapter = holder.adapter;
        // The order matters: reportReadEvent and stopYoutubePlayer run while playingPosition and
        // readStartTime still describe the video that played before.
        adapter.reportReadEvent();
        adapter.stopYoutubePlayer(holder.position);
        adapter.playingPosition = holder.position;
        // This row's read time starts now, in wall-clock milliseconds.
        adapter.readStartTime = System.currentTimeMillis();
        // The cover is hidden and the player container is shown before playback starts.
        holder.videoImage.setVisibility(View.GONE);
        holder.youtubeFragmentContainer.setVisibility(View.VISIBLE);
        holder.playVideoInWebView();
    }
}
