/*
 * Connects a favourites video row's web player to that row's videoProgress view through
 * VideoProgressWebViewClient.
 */
package com.valrora.baca.adapter;

/**
 * Web player of a FavoriteNewsListAdapter video row.
 */
class FavoriteVideoWebViewClient extends VideoProgressWebViewClient {
    FavoriteVideoWebViewClient(FavoriteNewsListAdapter$ViewHolderVideo holder) {
        super(holder.videoProgress);
    }
}
