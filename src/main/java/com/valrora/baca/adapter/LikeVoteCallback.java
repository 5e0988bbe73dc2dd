package com.valrora.baca.adapter;

import android.view.View;

import com.valrora.baca.model_helper.NewsVoteCallback;
import com.valrora.baca.util.AppEvent;

/**
 * Answer to a like vote from a list row: on success the row is redrawn and the share popup for liked news is offered.
 */
class LikeVoteCallback implements NewsVoteCallback {
    final TrendingNewsListAdapter$ViewHolderFunnyPic holder;
    final View icon;

    LikeVoteCallback(TrendingNewsListAdapter$ViewHolderFunnyPic holder, View icon) {
        this.holder = holder;
        this.icon = icon;
    }

    @Override
    public void onVoteResult(long newsId, boolean success) {
        if (success) {
            holder.adapter.notifyDataSetChanged();
            AppEvent.EVENT_NEWS_LIST_SHARE_POPUP_FOR_CLICK_LIKE_BUTTON.post(holder.item);
        }
    }
}
