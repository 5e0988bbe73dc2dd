package com.valrora.baca.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakarta.baca.R;
import com.valrora.baca.model_helper.NewsVoteCallback;

/**
 * Shows an accepted dislike on the row: the dislike icon turns blue and its count goes up by one.
 */
class JokeDislikeCallback implements NewsVoteCallback {
    final ImageView icon;
    final TextView count;

    JokeDislikeCallback(NewsListAdapter$ViewHolderJoke holder, View view) {
        this.icon = holder.dislikeIcon;
        this.count = holder.dislikeCount;
    }

    JokeDislikeCallback(TrendingNewsListAdapter$ViewHolderJoke holder, View view) {
        this.icon = holder.dislikeIcon;
        this.count = holder.dislikeCount;
    }

    @Override
    public void onVoteResult(long newsId, boolean success) {
        if (success) {
            icon.setImageResource(R.drawable.ic_blue_dislike);
            int shown = 0;
            try {
                shown = Integer.parseInt(count.getText().toString());
            } catch (NumberFormatException ignored) {
            }
            count.setText(String.valueOf(shown + 1));
        }
    }
}
