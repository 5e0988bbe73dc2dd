/*
 * Captures the request values when built. When run, on any thread, it reposts the actual fetch
 * through TaskExecutor to the main thread.
 */
package com.valrora.baca.adapter;

import com.valrora.baca.item.AdRecord;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model_helper.NewsFetchCallback;
import com.valrora.baca.model_helper.NewsListCache;
import com.valrora.baca.util.TaskExecutor;

/**
 * Fetches a favourite's detail ahead of its opening, so the detail page finds it in the cache. The
 * cache's state lives on the main thread, so the request is handed there; the cache runs the fetch
 * itself on a network thread.
 */
class NewsDetailTask implements Runnable {
    final AdRecord account;
    final NewsItem news;
    final int channelIndex;
    final String pageId;
    final Integer pageIndex;

    NewsDetailTask(AdRecord account, NewsItem news, int channelIndex, String pageId, Integer pageIndex) {
        this.account = account;
        this.news = news;
        this.channelIndex = channelIndex;
        this.pageId = pageId;
        this.pageIndex = pageIndex;
    }

    @Override
    public void run() {
        TaskExecutor.runOnMainThread(false, new Runnable() {
            @Override
            public void run() {
                // A missing page index becomes 0. The null callback means no one waits on the
                // result; the fetch only fills the cache for the detail page.
                NewsListCache.getInstance().fetchNews(news.getNewsId(), channelIndex, pageId,
                        pageIndex == null ? 0 : pageIndex, (NewsFetchCallback) null);
            }
        });
    }
}
