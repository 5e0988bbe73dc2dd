/*
 * Applies a favorites page response on the main thread: it ends the syncing state, stores the
 * items and sync index on success, and notifies listeners in either case.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.validation.ResponseValidator;

class NewsPageDone implements Runnable {
    final NewsPageTask task;
    final FavoriteListResult result;

    NewsPageDone(NewsPageTask task, FavoriteListResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        // Reset before the result check, so a failed page also ends syncing.
        this.task.owner.favoriteSyncing = false;
        if (ResponseValidator.isSuccess(this.result.code)) {
            this.task.owner.storeNews(this.result.items);
            this.task.owner.syncIndex = this.result.syncIndex;
        }
        this.task.owner.notifyFavoriteSync(ResponseValidator.isSuccess(this.result.code), this.result.code);
    }
}
