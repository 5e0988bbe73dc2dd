/*
 * On a list-unit load error, marks done[1], then runs the shared callback only if done[0] is
 * already set.
 */
package com.valrora.baca.model_helper;

class NativeAdErrorTask implements Runnable {
	final ListAdListener listener;
	NativeAdErrorTask(ListAdListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.done[1] = true;
		if (listener.done[0] && listener.callback != null) {
			listener.callback.run();
		}
	}
}
