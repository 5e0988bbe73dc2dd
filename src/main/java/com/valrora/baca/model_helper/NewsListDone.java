/*
 * Decides when a news list response is applied: results that hold an ad wait for the native ad
 * preload, bounded by a timer, while others are applied at once.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.ItemType;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.util.TaskExecutor;
import com.valrora.baca.validation.ResponseValidator;

class NewsListDone implements Runnable {
    final NewsListTask task;
    final NewsListResult result;

    NewsListDone(final NewsListTask task, final NewsListResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public void run() {
        // Both triggers share this one-element array, so NewsListApply does its work only once.
        final boolean[] done = new boolean[1];
        final Runnable apply = new NewsListApply(this, done);
        boolean containAd = false;
        if (ResponseValidator.isSuccess(this.result.code) && this.result.items != null) {
            for (final NewsItem item : this.result.items) {
                if (item != null && item.getType().equals(ItemType.Ad)) {
                    containAd = true;
                    break;
                }
            }
        }
        long delay = System.currentTimeMillis() - this.task.startTime;
        // A negative elapsed time, as after a clock change, is treated as zero.
        if (delay < 0L) {
            delay = 0L;
        }
        // Results with ads wait for the ad preload, at most 3.5 s after the request started.
        if (containAd && delay < 3500L) {
            NativeAdCache.getInstance().preloadAds(new DelayedRunnable(this, apply));
            // The timer runs out 3.5 s after the request start; e.g. 1200 ms already elapsed gives
            // a 2300 ms timer.
            TaskExecutor.postToMainThreadDelayed(apply, 3500L - delay);
        } else {
            apply.run();
        }
    }
}
