/*
 * Fetches one page of favorite news, 20 items per page, off the main thread and posts NewsPageDone
 * with the result.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.AdRecord;
import com.valrora.baca.util.TaskExecutor;

class NewsPageTask implements Runnable {
    final NewsListCache owner;
    final AdRecord account;
    final int page;

    NewsPageTask(NewsListCache owner, AdRecord account, int page) {
        this.owner = owner;
        this.account = account;
        this.page = page;
    }

    @Override
    public void run() {
        FavoriteListResult result = new FavoriteListResult();
        Throwable failure = null;
        try {
            NewsListCache.fetchFavoriteNews(this.account, this.page, 20, result);
        } catch (Throwable t) {
            failure = t;
            // Code -1 marks a thrown fetch; NewsPageDone still runs and clears the syncing flag
            // before the error is rethrown.
            result.code = -1;
        }
        // The completion is posted before the rethrow, so listeners always hear how the page
        // ended.
        TaskExecutor.runOnMainThread(false, new NewsPageDone(this, result));
        if (failure != null) {
            throw new RuntimeException(failure);
        }
    }
}
