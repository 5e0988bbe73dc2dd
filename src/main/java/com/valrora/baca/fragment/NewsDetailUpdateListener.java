/*
 * Refreshes the detail fragment when an updated news item arrives whose id matches the shown
 * newsId. Null items and other ids are ignored.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model_helper.ImageNewsCallback;

class NewsDetailUpdateListener implements ImageNewsCallback {
    final NewsDetailFragment fragment;

    NewsDetailUpdateListener(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNewsUpdated(NewsItem newsItem) {
        if (newsItem != null) {
            if (fragment.newsId == newsItem.getNewsId()) {
                NewsDetailFragment.refreshNews(fragment, newsItem);
            }
        }
    }
}
