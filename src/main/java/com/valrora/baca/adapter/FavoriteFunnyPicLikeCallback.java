/*
 * Points the shared vote-result handling at a funny-picture row's like icon and like count.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Result of a like vote from a favourites row: on success the row shows the vote, if it still
 * shows the same item.
 */
class FavoriteFunnyPicLikeCallback extends FavoriteVoteCallback {
    /**
     * The icon and count are read from the holder now, so its views must already be bound; true
     * selects the like drawable and count.
     */
    FavoriteFunnyPicLikeCallback(FavoriteNewsListAdapter$ViewHolderFunnyPic holder, View anchor) {
        super(holder, holder.likeIcon, holder.likeCount, true, anchor);
    }
}
