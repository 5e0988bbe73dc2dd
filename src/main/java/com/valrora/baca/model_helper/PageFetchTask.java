/*
 * Runs the server page fetch for NativeAdCache.fetchMoreAds and posts the result to
 * PageFetchCallback through TaskExecutor.runOnMainThread.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.AdRecord;
import com.valrora.baca.util.TaskExecutor;

import java.util.List;

class PageFetchTask implements Runnable {
	final AdRecord adRecord;
	final int count;
	final List ads;
	final Runnable callback;
	final NativeAdCache cache;

	PageFetchTask(NativeAdCache cache, AdRecord adRecord, int count, List ads,
	              Runnable callback) {
		this.cache = cache;
		this.adRecord = adRecord;
		this.count = count;
		this.ads = ads;
		this.callback = callback;
	}

	@Override
	public void run() {
		Throwable propagate = null;
		PageFetchResult result = new PageFetchResult();
		try {
			NativeAdCache.fetchAdPageFromNetwork(adRecord, count, result);
		} catch (Throwable e) {
			propagate = e;
			result.status = -1;
		}
		// Posted before any rethrow, with status -1 after an unexpected throwable, so the caller's
		// callback still runs; the throwable is then rethrown wrapped in a RuntimeException.
		TaskExecutor.runOnMainThread(false, new PageFetchCallback(this, result));
		if (propagate != null) throw new RuntimeException(propagate);
	}
}
