/*
 * Handles a generic event by resetting and refreshing the trending grid of the fragment it holds,
 * ignoring the payload.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.util.EventListener;

/**
 * Tapping the current bottom tab again scrolls the visible trending grid to its top and pulls it
 * to refresh.
 */
class NewsRefreshEventHandler implements EventListener {
    final TrendingGridFragment fragment;

    NewsRefreshEventHandler(TrendingGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Object data) {
        // Acts only while the fragment is both user-visible and started, so a hidden or stopped
        // grid is left alone.
        if (fragment.isUserVisible && fragment.isStarted) {
            fragment.mTrendingGridView.setSelection(0);
            fragment.mRefreshFrame.autoRefresh();
        }
    }
}
