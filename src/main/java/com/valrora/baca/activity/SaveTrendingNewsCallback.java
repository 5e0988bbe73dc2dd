/*
 * One method delivers both outcomes, so a caller checks error before relying on newsItem.
 */
package com.valrora.baca.activity;

import com.valrora.baca.item.NewsItem;

/**
 * Result of NewsListCache.fetchNews: the news (null when there is no such news) and the error,
 * null when the fetch worked.
 */
public interface SaveTrendingNewsCallback {
    void onSuccess(NewsItem newsItem, ErrorBundle error);
}
