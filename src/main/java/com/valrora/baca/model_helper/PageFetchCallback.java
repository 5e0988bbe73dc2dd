/*
 * Applies a server page fetch started by fetchMoreAds, then runs the caller's callback whether or
 * not the fetch succeeded.
 */
package com.valrora.baca.model_helper;

import android.os.SystemClock;

import com.valrora.baca.item.AdItem;
import com.valrora.baca.validation.ResponseValidator;

class PageFetchCallback implements Runnable {
	final PageFetchTask task;
	final PageFetchResult result;

	PageFetchCallback(PageFetchTask task, PageFetchResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		if (ResponseValidator.isSuccess(result.status)) {
			if (task.ads != null) {
				for (AdItem item : result.ads) {
					if (item != null) {
						task.ads.add(new IndexedAdBinder(item));
					}
				}
			}
			// Example: expireSeconds 120 blocks fetchMoreAds for 120000 ms; a negative value
			// counts as 0, so the next call may fetch at once.
			task.cache.expireTime = SystemClock.elapsedRealtime() + 1000L * Math.max(0, result.expireSeconds);
		}
		if (task.callback != null) {
			task.callback.run();
		}
	}
}
