/*
 * Runnable that, when run, passes one news id to the owner's notifyNewsListeners.
 */
package com.valrora.baca.model_helper;

class RemoveItemTask implements Runnable {
    final NewsListCache owner;
    final long newsId;

    RemoveItemTask(NewsListCache owner, long newsId) {
        this.owner = owner;
        this.newsId = newsId;
    }

    @Override
    public void run() {
        this.owner.notifyNewsListeners(this.newsId);
    }
}
