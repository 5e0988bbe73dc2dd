/*
 * Applies a news detail response on the main thread: it clears the pending fetch for the id,
 * merges the item into its categories on success, and notifies listeners of the outcome.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.NewsItem;
import com.valrora.baca.validation.ResponseValidator;

class NewsDetailDone implements Runnable {
    final NewsDetailTask task;
    final NewsDetailResult result;

    NewsDetailDone(final NewsDetailTask task, final NewsDetailResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        // The pending entry is cleared for failed responses too.
        this.task.owner.pendingNewsFetches.remove(this.task.newsId);
        NewsItem item = null;
        if (ResponseValidator.isSuccess(this.result.code)) {
            this.task.owner.updateNewsInCategories(this.result.news, this.result.categories, true);
            item = this.result.news;
            // After the merge, the cached entry for the id, if there is one, is reported instead
            // of the raw response item; on failure the item reported stays null.
            final NewsItem cached = this.task.owner.items.get(this.task.newsId);
            if (cached != null) {
                item = cached;
            }
        }
        this.task.owner.notifyNewsFetched(this.task.newsId, ResponseValidator.isSuccess(this.result.code), item, this.result.code);
    }
}
