/*
 * Item click handler for the trending list; it opens the fragment's share popup for the clicked
 * news item.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.item.NewsItem;
import com.valrora.baca.util.EventListener;

/**
 * Item 的点击事件监听
 */
class TrendingNewsItemClickListener implements EventListener {

    final TrendingNewsListFragment fragment;

    TrendingNewsItemClickListener(TrendingNewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onEvent(Object data) {
        // Clicks whose data is not a NewsItem, including null, are ignored.
        if (data instanceof NewsItem) {
            fragment.showSharePopup((NewsItem) data);
        }
    }
}
