/*
 * Runs the full ad-list fetch (keyword "list") for NativeAdCache.resetAdList and hands the result
 * to ListFetchCallback through TaskExecutor.runOnMainThread.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.AdRecord;
import com.valrora.baca.util.TaskExecutor;

class ListFetchTask implements Runnable {
	final AdRecord record;
	final NativeAdCache cache;

	ListFetchTask(NativeAdCache cache, AdRecord record) {
		this.cache = cache;
		this.record = record;
	}

	@Override
	public void run() {
		Throwable propagate = null;
		ListFetchResult result = new ListFetchResult();
		try {
			NativeAdCache.fetchAdListFromNetwork(record, "list", result);
		} catch (Throwable e) {
			propagate = e;
			result.status = -1;
		}
		// Posted before any rethrow, with status -1 after an unexpected throwable, so
		// cache.fetching is still cleared.
		TaskExecutor.runOnMainThread(false, new ListFetchCallback(this, result));
		if (propagate != null) throw new RuntimeException(propagate);
	}
}
