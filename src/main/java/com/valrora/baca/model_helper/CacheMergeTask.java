/*
 * Merges news items loaded by a CollectTask into the owner's item cache on the main thread,
 * without replacing entries the cache already holds.
 */
package com.valrora.baca.model_helper;

import android.support.v4.util.LongSparseArray;

import com.valrora.baca.item.NewsItem;

class CacheMergeTask implements Runnable {
    final CollectTask task;
    final LongSparseArray array;

    CacheMergeTask(CollectTask task, LongSparseArray array) {
        this.task = task;
        this.array = array;
    }

    @Override
    public void run() {
        for (int i = 0; i < this.array.size(); i++) {
            NewsItem item = (NewsItem) this.array.valueAt(i);
            // Null slots are skipped, and an item whose id is already cached is left as it is.
            if (item != null && task.owner.items.get(item.getNewsId()) == null) {
                task.owner.items.put(item.getNewsId(), item);
            }
        }
    }
}
