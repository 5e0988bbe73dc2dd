package com.valrora.baca.adapter;

import com.valrora.baca.model_helper.NewsVoteCallback;
import com.valrora.baca.util.AppEvent;

/**
 * Answer to a like vote from a list row: on success the row is redrawn and the share popup for liked news is offered.
 */
class SearchVideoLikeCallback implements NewsVoteCallback {
    final SearchNewsListAdapter$ViewHolderVideo holder;

    SearchVideoLikeCallback(SearchNewsListAdapter$ViewHolderVideo holder) {
        this.holder = holder;
    }

    @Override
    public void onVoteResult(long newsId, boolean success) {
        if (success) {
            holder.adapter.notifyDataSetChanged();
            AppEvent.EVENT_NEWS_LIST_SHARE_POPUP_FOR_CLICK_LIKE_BUTTON.post(holder.item);
        }
    }
}
