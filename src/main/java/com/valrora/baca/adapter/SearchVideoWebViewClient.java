/*
 * Passes the holder's videoProgress to VideoProgressWebViewClient, read once at construction.
 */
package com.valrora.baca.adapter;

/**
 * Web player of a SearchNewsListAdapter video row.
 */
class SearchVideoWebViewClient extends VideoProgressWebViewClient {
    SearchVideoWebViewClient(SearchNewsListAdapter$ViewHolderVideo holder) {
        super(holder.videoProgress);
    }
}
