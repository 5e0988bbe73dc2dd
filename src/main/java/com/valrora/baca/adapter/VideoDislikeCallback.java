/*
 * Builds the vote callback for a video row's dislike: on success it sets the blue dislike drawable
 * and adds one to dislikeCount, sharing nothing.
 */
package com.valrora.baca.adapter;

import android.view.View;

import com.jakarta.baca.R;

/**
 * Shows an accepted dislike on the row: the dislike icon turns blue and its count goes up by one.
 */
class VideoDislikeCallback extends VoteCountCallback {
    VideoDislikeCallback(NewsListAdapter$ViewHolderVideo holder, View view) {
        super(holder.dislikeIcon, holder.dislikeCount, R.drawable.ic_blue_dislike);
    }
}
