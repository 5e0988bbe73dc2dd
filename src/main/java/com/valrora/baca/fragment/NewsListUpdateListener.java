/*
 * Listens for changes to a cached news item and, for any non-null item, reloads the whole category
 * list from the fragment's cache into its adapter.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model_helper.ImageNewsCallback;

/**
 * Redraws the rows of a category's list when a cached news item changes (votes, favourite,
 * comments), so each row holds the item as the cache has it.
 */
class NewsListUpdateListener implements ImageNewsCallback {
    final NewsListFragment fragment;

    NewsListUpdateListener(NewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNewsChanged(NewsItem newsItem) {
        // A null item is ignored; any other change replaces every row, not only the changed one.
        if (newsItem != null) {
            fragment.adapter.setItems(fragment.newsListCache.getCategoryNews(fragment.categoryId));
        }
    }
}
