package com.valrora.baca.adapter;

import android.view.View;

import com.jakarta.baca.R;

/**
 * Shows an accepted like on the row: the like icon turns blue and its count goes up by one.
 */
class FunnyPicLikeCallback extends VoteCountCallback {
    FunnyPicLikeCallback(NewsListAdapter$ViewHolderFunnyPic holder) {
        super(holder.likeIcon, holder.likeCount, R.drawable.ic_blue_like);
    }

    FunnyPicLikeCallback(SearchNewsListAdapter$ViewHolderFunnyPic holder, View view) {
        super(holder.likeIcon, holder.likeCount, R.drawable.ic_blue_like);
    }
}
