/*
 * Applies a finished category fetch on the main thread: it moves the category id from pending to
 * loaded, stores its news and page data, and notifies listeners.
 */
package com.valrora.baca.model_helper;

class ChannelFetchDone implements Runnable {
    final ChannelFetchTask task;
    final CategoryResult result;

    ChannelFetchDone(ChannelFetchTask task, CategoryResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        this.task.owner.pendingCategories.remove(this.task.itemId);
        this.task.owner.loadedCategories.add(this.task.itemId);
        this.task.owner.storeCategoryNews(this.task.itemId, this.result.items);
        this.task.owner.categoryPages.put(this.task.itemId, this.result.pages);
        // When isCategoryLoaded reports true, the page entry just stored is removed again and the
        // page listeners are notified.
        if (this.task.owner.isCategoryLoaded(this.task.itemId)) {
            this.task.owner.categoryPages.remove(this.task.itemId);
            this.task.owner.notifyCategoryPages(this.task.itemId);
        }
        this.task.owner.notifyCategoryLoaded(this.task.itemId);
    }
}
