/*
 * Counts a failed splash native load as finished on the main thread and runs onDone, leaving the
 * campaign slot unchanged.
 */
package com.valrora.baca.model_helper;

class SplashNativeFailure implements Runnable {
	final SplashNativeListener parent;

	SplashNativeFailure(SplashNativeListener listener) {
		parent = listener;
	}

	@Override
	public void run() {
		parent.pending[0]--;
		parent.onDone.run();
	}

}
