/*
 * Task that asks the fragment's newsHelper to load news for the current trending id, index, page
 * id and page index, passing a RefreshNewsCallback tied to this task.
 */
package com.valrora.baca.fragment;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 刷新新闻的任务
 */
class RefreshNewsRunnable implements Runnable {

    final TrendingNewsListFragment fragment;

    final PtrFrameLayout ptrLayout;

    RefreshNewsRunnable(TrendingNewsListFragment fragment, PtrFrameLayout ptrLayout) {
        this.fragment = fragment;
        this.ptrLayout = ptrLayout;
    }

    @Override
    public void run() {
        // The callback reaches ptrLayout and fragment through this task; both are final and set at
        // construction.
        fragment.newsHelper.loadNews(fragment.trendingId, fragment.trendingIndex,
                fragment.trendingPageId, fragment.trendingPageIndex,
                new RefreshNewsCallback(this));
    }
}
