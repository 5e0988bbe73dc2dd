/*
 * Reacts to each trending data change by closing an active pull-to-refresh and redrawing the grid.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.model_helper.TrendingDataListener;
import com.valrora.baca.util.ActivityUtil;

/**
 * Ends a running pull-to-refresh of the trending grid and shows the loaded topics; a failed load
 * shows the network error.
 */
class TrendingDataChangeHandler implements TrendingDataListener {
    final TrendingGridFragment fragment;

    TrendingDataChangeHandler(TrendingGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTrendingDataChanged(boolean success) {
        // Only a refresh marked as running is closed and can show a network error; a failed load
        // with no refresh running only redraws the list.
        if (fragment.isRefreshing) {
            fragment.isRefreshing = false;
            fragment.mRefreshFrame.refreshComplete();
            if (!success) {
                ActivityUtil.showNetworkError();
            }
        }
        // Runs on success and on failure alike, so the grid shows whatever data the manager now
        // holds.
        fragment.refreshList();
    }
}
