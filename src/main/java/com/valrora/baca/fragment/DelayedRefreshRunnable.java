/*
 * Posted by TrendingGridFragment; when it runs it checks the conditions again, because the
 * fragment may have been hidden, stopped or had its views cleared in between.
 */
package com.valrora.baca.fragment;

/**
 * Refresh asked for before the grid was started: runs once it is started and still visible.
 */
class DelayedRefreshRunnable implements Runnable {
    final TrendingGridFragment fragment;

    DelayedRefreshRunnable(TrendingGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isUserVisible && fragment.isStarted && fragment.mRefreshFrame != null) {
            // Scrolls back to the first item before the refresh starts.
            fragment.mTrendingGridView.setSelection(0);
            fragment.mRefreshFrame.autoRefresh();
        }
    }
}
