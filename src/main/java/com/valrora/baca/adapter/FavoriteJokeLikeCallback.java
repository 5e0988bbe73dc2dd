package com.valrora.baca.adapter;

import android.view.View;

import com.jakarta.baca.R;
import com.valrora.baca.model_helper.NewsVoteCallback;
import com.valrora.baca.util.ActivityUtil;

/**
 * Result of a like vote from a favourites row: on success the row shows the vote, if it still
 * shows the same item.
 */
class FavoriteJokeLikeCallback implements NewsVoteCallback {
    final FavoriteNewsListAdapter$ViewHolderJoke holder;
    final View anchor;

    FavoriteJokeLikeCallback(FavoriteNewsListAdapter$ViewHolderJoke holder, View anchor) {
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
            holder.likeIcon.setImageResource(R.drawable.ic_blue_like);
            holder.likeCount.setText(String.valueOf(holder.item.getLikeCount()));
        }
    }
}
