/*
 * Reports one body load for a news id: the id, whether it succeeded, and the loaded detail.
 */
package com.valrora.baca.cache;

import com.valrora.baca.item.NewsDetail;

/**
 * The body of a news item, loaded by NewsListCache.loadNewsDetail; null on failure.
 */
public interface NewsDetailLoadCallback {
    void onFetched(long newsId, boolean success, NewsDetail item);
}
