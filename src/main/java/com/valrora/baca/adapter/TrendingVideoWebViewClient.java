/*
 * Gives a TrendingNewsListAdapter video row's web player the row's own videoProgress view as its
 * loading indicator.
 */
package com.valrora.baca.adapter;

/**
 * Web player of a TrendingNewsListAdapter video row.
 */
class TrendingVideoWebViewClient extends VideoProgressWebViewClient {
    TrendingVideoWebViewClient(TrendingNewsListAdapter$ViewHolderVideo holder) {
        super(holder.videoProgress);
    }
}
