/*
 * Builds the vote callback for a funny picture row from the holder's like icon, like count and
 * news.
 */
package com.valrora.baca.adapter;

import android.view.View;

import com.jakarta.baca.R;

/**
 * Shows an accepted like on the row: the like icon turns blue, its count goes up by one and
 * the liked news is offered for sharing.
 */
class FunnyPicLikeCallback extends VoteCountCallback {
    FunnyPicLikeCallback(NewsListAdapter$ViewHolderFunnyPic holder) {
        // The holder's fields are read once, here. The news argument is the one the dislike
        // callback does not pass.
        super(holder.likeIcon, holder.likeCount, R.drawable.ic_blue_like, holder.news);
    }

    FunnyPicLikeCallback(SearchNewsListAdapter$ViewHolderFunnyPic holder, View view) {
        super(holder.likeIcon, holder.likeCount, R.drawable.ic_blue_like, holder.news);
    }
}
