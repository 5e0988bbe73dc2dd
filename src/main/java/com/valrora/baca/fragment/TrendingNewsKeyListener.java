package com.valrora.baca.fragment;

import com.valrora.baca.model_helper.KeywordChangeListener;

/**
 * ID 与当前列表一致时刷新列表
 */
class TrendingNewsKeyListener implements KeywordChangeListener {

    /**
     * A null keyword never matches, and an ID other than the fragment's trendingId is ignored
     * without refreshing.
     */
    final TrendingNewsListFragment fragment;

    TrendingNewsKeyListener(TrendingNewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKeywordChanged(String keyword) {
        if (keyword != null && keyword.equals(fragment.trendingId)) {
            fragment.refreshNewsList();
        }
    }
}
