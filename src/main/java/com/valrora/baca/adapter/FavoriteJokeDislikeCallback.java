package com.valrora.baca.adapter;

import android.view.View;

import com.jakarta.baca.R;
import com.valrora.baca.model_helper.NewsVoteCallback;
import com.valrora.baca.util.ActivityUtil;

/**
 * Result of a dislike vote from a favourites row: on success the row shows the vote, if it still
 * shows the same item.
 */
class FavoriteJokeDislikeCallback implements NewsVoteCallback {
    final FavoriteNewsListAdapter$ViewHolderJoke holder;
    final View anchor;

    FavoriteJokeDislikeCallback(FavoriteNewsListAdapter$ViewHolderJoke holder, View anchor) {
        this.holder = holder;
        this.anchor = anchor;
    }

    @Override
    public void onVoteResult(long newsId, boolean success) {
        if (!success) {
            ActivityUtil.showRequestFailedTip();
            return;
        }
        if (holder.item != null && holder.item.getNewsId() == newsId) {
            holder.dislikeIcon.setImageResource(R.drawable.ic_blue_dislike);
            holder.dislikeCount.setText(String.valueOf(holder.item.getDislikeCount()));
        }
    }
}
