/*
 * Builds the vote callback for a video row's like; passing holder.news makes a successful like
 * also post the share-popup event with that news.
 */
package com.valrora.baca.adapter;

import com.jakarta.baca.R;

/**
 * Shows an accepted like on the row: the like icon turns blue, its count goes up by one and
 * the liked news is offered for sharing.
 */
class VideoLikeCallback extends VoteCountCallback {
    VideoLikeCallback(NewsListAdapter$ViewHolderVideo holder) {
        super(holder.likeIcon, holder.likeCount, R.drawable.ic_blue_like, holder.news);
    }
}
