/*
 * Handles the server's answer to a like or dislike sent from a favourites row, and changes the
 * icon and count views that were taken from the row when the vote was sent. Subclasses choose
 * which pair of views to use and which way the flag is set.
 */
package com.valrora.baca.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakarta.baca.R;
import com.valrora.baca.model_helper.NewsVoteCallback;
import com.valrora.baca.util.ActivityUtil;

/**
 * Result of a like or dislike vote from a favourites row: on success the row shows the vote, if it
 * still shows the same item.
 */
class FavoriteVoteCallback implements NewsVoteCallback {
    final BaseViewHolder row;
    final ImageView icon;
    final TextView count;
    final boolean like;
    final View anchor;

    FavoriteVoteCallback(BaseViewHolder row, ImageView icon, TextView count, boolean like, View anchor) {
        this.row = row;
        this.icon = icon;
        this.count = count;
        this.like = like;
        this.anchor = anchor;
    }

    @Override
    public void onVoteResult(long newsId, boolean success) {
        // When the vote fails, only a tip is shown and the row keeps its old look.
        if (!success) {
            ActivityUtil.showRequestFailedTip();
            return;
        }
        // Rows are recycled, so the row may show another item by now; a vote on id 42 changes
        // nothing once the row shows id 57, or once it shows no item.
        if (row.item != null && row.item.getNewsId() == newsId) {
            icon.setImageResource(like ? R.drawable.ic_blue_like : R.drawable.ic_blue_dislike);
            // The number comes from the row's item at the time of the answer; no local +1 is added
            // here.
            count.setText(String.valueOf(like ? row.item.getLikeCount() : row.item.getDislikeCount()));
        }
    }
}
