/*
 * Loads one category's news into a CategoryResult off the main thread and posts ChannelFetchDone
 * to apply it.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.util.TaskExecutor;

class ChannelFetchTask implements Runnable {
    final NewsListCache owner;
    final long itemId;

    ChannelFetchTask(NewsListCache owner, long itemId) {
        this.owner = owner;
        this.itemId = itemId;
    }

    @Override
    public void run() {
        CategoryResult result = new CategoryResult();
        Throwable failure = null;
        try {
            NewsListCache.loadCategoryNews(this.itemId, result);
        } catch (Throwable t) {
            failure = t;
        }
        // Posted even when loading threw, so the category still leaves the pending set; the result
        // then holds whatever was filled before the failure, and the error is rethrown afterwards.
        TaskExecutor.runOnMainThread(false, new ChannelFetchDone(this, result));
        if (failure != null) {
            throw new RuntimeException(failure);
        }
    }
}
