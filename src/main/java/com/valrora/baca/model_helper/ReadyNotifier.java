package com.valrora.baca.model_helper;

/**
 * Shares the flags array with the task that sets flags[0]; the callback fires only when that step
 * finished first.
 */
class ReadyNotifier implements Runnable {

	final NativeAdCache adLoader;
	final boolean[] flags;
	final PreloadCallback callback;

	ReadyNotifier(NativeAdCache loader, boolean[] flags1, PreloadCallback callback1) {
		adLoader = loader;
		flags = flags1;
		callback = callback1;
	}

	// Marks the second step as done and fires the callback once the first one is done too.
	@Override
	public void run() {
		flags[1] = true;
		if (flags[0] && callback != null) {
			callback.onReady();
		}
	}
}
