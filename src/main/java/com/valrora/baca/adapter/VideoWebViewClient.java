/*
 * Gives a NewsListAdapter video row's web player that row's videoProgress view as its loader.
 */
package com.valrora.baca.adapter;

/**
 * Web player of a NewsListAdapter video row.
 */
class VideoWebViewClient extends VideoProgressWebViewClient {
    VideoWebViewClient(NewsListAdapter$ViewHolderVideo holder) {
        super(holder.videoProgress);
    }
}
