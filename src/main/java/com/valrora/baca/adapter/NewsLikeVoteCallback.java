/*
 * Configures RowRedrawVoteCallback for a trending video row's like, with like true, so a
 * successful vote also posts the share event.
 */
package com.valrora.baca.adapter;

/**
 * Answer to a like vote from a list row: on success the row is redrawn and the share popup for liked news is offered.
 */
class NewsLikeVoteCallback extends RowRedrawVoteCallback {
    NewsLikeVoteCallback(TrendingNewsListAdapter$ViewHolderVideo holder) {
        super(holder.adapter, holder, true);
    }
}
