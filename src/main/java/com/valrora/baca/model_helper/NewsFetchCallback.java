/*
 * Queued through NewsListCache.fetchNews; every callback waiting on one id is called once, then
 * dropped.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.NewsItem;

/**
 * The end of a fetch of one news item by id: the item (null on failure) and the result code.
 */
public interface NewsFetchCallback {
    void onNewsLoaded(long newsId, boolean success, NewsItem item, int loadMode);
}
