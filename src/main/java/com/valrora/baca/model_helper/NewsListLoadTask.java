/*
 * Fetches keyword news with the given page, tag and count off the main thread, and posts
 * NewsListLoadDone with the result.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.AdRecord;
import com.valrora.baca.util.TaskExecutor;

class NewsListLoadTask implements Runnable {
    final NewsListCache owner;
    final AdRecord account;
    final String keyword;
    final boolean refresh;
    final int page;
    final String tag;
    final int count;
    final long startTime;

    NewsListLoadTask(NewsListCache owner, AdRecord account, String keyword, boolean refresh, int page, String tag, int count, long startTime) {
        this.owner = owner;
        this.account = account;
        this.keyword = keyword;
        this.refresh = refresh;
        this.page = page;
        this.tag = tag;
        this.count = count;
        this.startTime = startTime;
    }

    @Override
    public void run() {
        NewsListResult result = new NewsListResult();
        Throwable failure = null;
        try {
            NewsListCache.fetchKeywordNews(this.account, this.keyword, this.refresh, this.page, this.tag, this.count, result);
        } catch (Throwable t) {
            failure = t;
            // A thrown fetch leaves code -1 in the result, so the completion still runs and sees a
            // failure code.
            result.code = -1;
        }
        // Posted before the rethrow, so the main thread hears about every attempt; the error then
        // propagates wrapped in a RuntimeException.
        TaskExecutor.runOnMainThread(false, new NewsListLoadDone(this, result));
        if (failure != null) {
            throw new RuntimeException(failure);
        }
    }
}
