/*
 * Posted task that jumps the trending news list to its first item, then starts an automatic
 * pull-to-refresh on the refresh frame.
 */
package com.valrora.baca.fragment;

/**
 * 滚到顶部任务
 */
class ScrollToTopRunnable implements Runnable {

    final TrendingNewsListFragment fragment;

    ScrollToTopRunnable(TrendingNewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mTrendingNewsList.setSelection(0);
        fragment.mRefreshFrame.autoRefresh();
    }
}
