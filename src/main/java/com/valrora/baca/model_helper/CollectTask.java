/*
 * Loads the news items for a set of ids off the main thread, then posts CacheMergeTask so they are
 * merged into the owner's cache on the main thread.
 */
package com.valrora.baca.model_helper;

import android.support.v4.util.LongSparseArray;

import com.valrora.baca.util.TaskExecutor;

import java.util.Set;

class CollectTask implements Runnable {
    final NewsListCache owner;
    final Set set;

    CollectTask(NewsListCache owner, Set set) {
        this.owner = owner;
        this.set = set;
    }

    @Override
    public void run() {
        LongSparseArray map = NewsListCache.loadItemsById(this.set);
        TaskExecutor.runOnMainThread(false, new CacheMergeTask(this, map));
    }
}
