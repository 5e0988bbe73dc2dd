/*
 * Both methods are defaults, so a listener overrides either one; a listener that overrides
 * onNewsChanged no longer reaches onNewsUpdated.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.NewsItem;

/**
 * Told when a cached news item changes (votes, favourite, comments). One method under the two
 * names its listeners use; NewsListCache calls onNewsChanged.
 */
public interface ImageNewsCallback {
    default void onNewsChanged(NewsItem newsItem) {
        onNewsUpdated(newsItem);
    }

    default void onNewsUpdated(NewsItem newsItem) {
    }
}
