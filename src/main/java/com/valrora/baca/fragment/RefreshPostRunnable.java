/*
 * Runnable that asks the trending grid fragment's data manager to refresh.
 */
package com.valrora.baca.fragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Started by a pull on the trending grid: asks TrendingDataManager for fresh topics.
 * TrendingDataChangeHandler ends the refresh when they arrive.
 */
class RefreshPostRunnable implements Runnable {
    final TrendingGridFragment fragment;
    final PtrFrameLayout frame;

    RefreshPostRunnable(TrendingGridFragment fragment, PtrFrameLayout frame) {
        this.fragment = fragment;
        this.frame = frame;
    }

    @Override
    public void run() {
        // Returns at once; isRefreshing and the pull frame are left as they are, so closing the
        // pull depends on the data callback.
        fragment.trendingManager.refresh();
    }
}
