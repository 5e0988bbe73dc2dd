/*
 * Main-thread handling of a failed native load: counts the load as finished without storing a
 * campaign, then runs the shared completion.
 */
package com.valrora.baca.model_helper;

class NativeLoadFailure implements Runnable {

	final NativeLoadListener parent;

	NativeLoadFailure(NativeLoadListener listener) {
		parent = listener;
	}

	@Override
	public void run() {
		parent.pending[0]--;
		parent.runnable.run();
	}
}
