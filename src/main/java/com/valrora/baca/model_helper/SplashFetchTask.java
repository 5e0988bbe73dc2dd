/*
 * Fetches the splash ad record off the main thread and posts the result to SplashFetchDone. A
 * thrown error sets the code to -1 so the completion still runs and counts down. The error is
 * rethrown as a RuntimeException only after that post.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.AdItem;
import com.valrora.baca.item.AdRecord;
import com.valrora.baca.util.TaskExecutor;

class SplashFetchTask implements Runnable {
	final NativeAdCache adLoader;
	final AdRecord record;
	/**
	 * One-element arrays shared with the other splash loads, so the main-thread completion can
	 * change them in place.
	 */
	final int[] pending;
	final AdItem[] items;
	final Runnable onDone;

	SplashFetchTask(NativeAdCache loader, AdRecord record1, int[] pending1, AdItem[] items1, Runnable r) {
		adLoader = loader;
		record = record1;
		pending = pending1;
		items = items1;
		onDone = r;
	}

	@Override
	public void run() {
		Throwable throwable = null;
		ListFetchResult listFetchResult = new ListFetchResult();
		try {
			NativeAdCache.fetchRecordInto(record, "splash", listFetchResult);
		} catch (Throwable t) {
			throwable = t;
			listFetchResult.code = -1;
		}
		TaskExecutor.runOnMainThread(false, new SplashFetchDone(this, listFetchResult));
		if (throwable != null) {
			throw new RuntimeException(throwable);
		}
	}
}
