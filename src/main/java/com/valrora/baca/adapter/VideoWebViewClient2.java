package com.valrora.baca.adapter;

/**
 * Web player of a TrendingNewsListAdapter video row.
 */
class VideoWebViewClient2 extends VideoProgressWebViewClient {
    VideoWebViewClient2(TrendingNewsListAdapter$ViewHolderVideo holder) {
        super(holder.videoProgress);
    }
}
