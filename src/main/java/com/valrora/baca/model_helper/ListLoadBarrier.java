/*
 * Marks slot 0 of the two-flag array from NativeAdCache.preloadAds when awaitPageAds runs it, and
 * calls onReady only if slot 1 is already set.
 */
package com.valrora.baca.model_helper;

class ListLoadBarrier implements Runnable {
	final boolean[] completed;
	final PreloadCallback callback;
	final NativeAdCache cache;

	ListLoadBarrier(NativeAdCache cache, boolean[] completed, PreloadCallback callback) {
		this.cache = cache;
		this.completed = completed;
		this.callback = callback;
	}

	@Override
	public void run() {
		completed[0] = true;
		if (completed[1] && callback != null) {
			callback.onReady();
		}
	}
}
