package com.valrora.baca.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakarta.baca.R;
import com.valrora.baca.model_helper.NewsVoteCallback;

/**
 * Shows an accepted like on the row: the like icon turns blue and its count goes up by one.
 */
class FunnyPicLikeCallback implements NewsVoteCallback {
    final ImageView icon;
    final TextView count;

    FunnyPicLikeCallback(NewsListAdapter$ViewHolderFunnyPic holder) {
        this.icon = holder.likeIcon;
        this.count = holder.likeCount;
    }

    FunnyPicLikeCallback(SearchNewsListAdapter$ViewHolderFunnyPic holder, View view) {
        this.icon = holder.likeIcon;
        this.count = holder.likeCount;
    }

    @Override
    public void onVoteResult(long newsId, boolean success) {
        if (success) {
            icon.setImageResource(R.drawable.ic_blue_like);
            int shown = 0;
            try {
                shown = Integer.parseInt(count.getText().toString());
            } catch (NumberFormatException ignored) {
            }
            count.setText(String.valueOf(shown + 1));
        }
    }
}
