/*
 * Forwards a click from the trending news list's binding to that fragment's back method.
 */
package com.valrora.baca.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * 返回点击
 */
class TrendingNewsBackClickListener extends DebouncingOnClickListener {
    final TrendingNewsListFragment_ViewBinding binding;

    /**
     * Target of every click; the view passed to doClick is not read.
     */
    final TrendingNewsListFragment fragment;

    TrendingNewsBackClickListener(TrendingNewsListFragment_ViewBinding binding, TrendingNewsListFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    /**
     * DebouncingOnClickListener drops clicks until the main thread posts again, so a quick double
     * tap calls back() once.
     */
    @Override
    public void doClick(View v) {
        fragment.back();
    }
}
