/*
 * Holds the adapter to redraw, the row holder whose item is shared, and whether the vote was a
 * like; the subclasses only choose these three values.
 */
package com.valrora.baca.adapter;

import android.widget.BaseAdapter;

import com.valrora.baca.model_helper.NewsVoteCallback;
import com.valrora.baca.util.AppEvent;

/**
 * Answer to a vote from a list row: on success the row is redrawn, and for a like the share popup
 * for liked news is offered.
 */
class RowRedrawVoteCallback implements NewsVoteCallback {
    final BaseAdapter rowAdapter;
    final BaseViewHolder row;
    final boolean like;

    RowRedrawVoteCallback(BaseAdapter rowAdapter, BaseViewHolder row, boolean like) {
        this.rowAdapter = rowAdapter;
        this.row = row;
        this.like = like;
    }

    @Override
    public void onVoteResult(long newsId, boolean success) {
        // A failed vote changes nothing on screen. On success the redraw makes every visible row
        // rebind, including the voted one.
        if (success) {
            rowAdapter.notifyDataSetChanged();
            if (like) {
                // The item is read from the holder when the answer arrives, so if the row was
                // recycled in the meantime, the event carries the newer item.
                AppEvent.EVENT_NEWS_LIST_SHARE_POPUP_FOR_CLICK_LIKE_BUTTON.post(row.item);
            }
        }
    }
}
