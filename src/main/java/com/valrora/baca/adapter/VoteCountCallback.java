/*
 * Reacts to a vote request's result by updating the row's icon and count text in place, without
 * reloading the row; a failed vote changes nothing.
 */
package com.valrora.baca.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model_helper.NewsVoteCallback;
import com.valrora.baca.util.AppEvent;

/**
 * Shows an accepted vote on the row: the vote icon turns blue and its count goes up by one. An
 * accepted like offers the liked news for sharing.
 */
class VoteCountCallback implements NewsVoteCallback {
    final ImageView icon;
    final TextView count;
    /**
     * Drawable resource id set on the icon once the vote succeeds.
     */
    final int votedIcon;
    /** The news of a like; null for a dislike. */
    final NewsItem liked;

    VoteCountCallback(ImageView icon, TextView count, int votedIcon) {
        this(icon, count, votedIcon, null);
    }

    VoteCountCallback(ImageView icon, TextView count, int votedIcon, NewsItem liked) {
        this.icon = icon;
        this.count = count;
        this.votedIcon = votedIcon;
        this.liked = liked;
    }

    @Override
    public void onVoteResult(long newsId, boolean success) {
        if (success) {
            icon.setImageResource(votedIcon);
            // Counts from the shown text: "7" becomes "8". Text that is not a plain integer, such
            // as "1.2k", counts as 0 and is replaced by "1".
            int shown = 0;
            try {
                shown = Integer.parseInt(count.getText().toString());
            } catch (NumberFormatException ignored) {
            }
            count.setText(String.valueOf(shown + 1));
            // Only the four-argument constructor sets liked, so only a like posts the share-popup
            // event, and only after a successful vote.
            if (liked != null) {
                AppEvent.EVENT_NEWS_LIST_SHARE_POPUP_FOR_CLICK_LIKE_BUTTON.post(liked);
            }
        }
    }
}
