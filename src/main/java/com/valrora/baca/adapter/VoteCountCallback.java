package com.valrora.baca.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.valrora.baca.model_helper.NewsVoteCallback;

/**
 * Shows an accepted vote on the row: the vote icon turns blue and its count goes up by one.
 */
class VoteCountCallback implements NewsVoteCallback {
    final ImageView icon;
    final TextView count;
    final int votedIcon;

    VoteCountCallback(ImageView icon, TextView count, int votedIcon) {
        this.icon = icon;
        this.count = count;
        this.votedIcon = votedIcon;
    }

    @Override
    public void onVoteResult(long newsId, boolean success) {
        if (success) {
            icon.setImageResource(votedIcon);
            int shown = 0;
            try {
                shown = Integer.parseInt(count.getText().toString());
            } catch (NumberFormatException ignored) {
            }
            count.setText(String.valueOf(shown + 1));
        }
    }
}
