/*
 * On a template-unit load error, marks done[0], then runs the shared callback only if done[1] is
 * already set.
 */
package com.valrora.baca.model_helper;

class MixedAdErrorTask implements Runnable {
	final MixedAdListener listener;
	MixedAdErrorTask(MixedAdListener listener) {
		this.listener = listener;
	}

	@Override
	public void run() {
		listener.done[0] = true;
		if (listener.done[1] && listener.callback != null) {
			listener.callback.run();
		}
	}
}
