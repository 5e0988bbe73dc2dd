/*
 * Asks the adapter to collect the news on screen each time the favourites list stops scrolling, so
 * no collecting happens during drags or flings.
 */
package com.valrora.baca.adapter;

import android.widget.AbsListView;

/**
 * When the favourites list comes to rest, the adapter notes which items are on screen.
 */
class FavoriteListScrollListener implements AbsListView.OnScrollListener {
    final FavoriteNewsListAdapter adapter;

    FavoriteListScrollListener(FavoriteNewsListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Only SCROLL_STATE_IDLE leads to collectVisibleNews; touch scrolling and flinging are
     * skipped, so it runs once per stop.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            adapter.collectVisibleNews();
        }
    }

    /**
     * Empty, because positions are read only when scrolling ends.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
