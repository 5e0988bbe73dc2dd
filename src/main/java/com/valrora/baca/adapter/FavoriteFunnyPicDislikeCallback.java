/*
 * Points the shared vote-result handling at a funny-picture row's dislike icon and dislike count.
 */
package com.valrora.baca.adapter;

import android.view.View;

/**
 * Result of a dislike vote from a favourites row: on success the row shows the vote, if it still
 * shows the same item.
 */
class FavoriteFunnyPicDislikeCallback extends FavoriteVoteCallback {
    /**
     * The icon and count are read from the holder now, so its views must already be bound; false
     * selects the dislike drawable and count.
     */
    FavoriteFunnyPicDislikeCallback(FavoriteNewsListAdapter$ViewHolderFunnyPic holder, View anchor) {
        super(holder, holder.dislikeIcon, holder.dislikeCount, false, anchor);
    }
}
