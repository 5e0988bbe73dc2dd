/*
 * Posted task that hides the trending list fragment's hint popup text.
 */
package com.valrora.baca.fragment;

import android.view.View;

/**
 * 隐藏提示框的任务
 */
class HideHintRunnable implements Runnable {

    final TrendingNewsListFragment fragment;

    HideHintRunnable(TrendingNewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Skipped once the fragment is detached, so a late run leaves the view alone.
        if (!fragment.isDetached())
            fragment.mHintPopupText.setVisibility(View.GONE);
    }
}
