/*
 * Goes through callback.task to reach the cache and has it reset its ad list.
 */
package com.valrora.baca.model_helper;

/**
 * Fetches the position ads again once the last list has expired (or, after a failure, its retry
 * delay has passed).
 */
class ListRefreshTask implements Runnable {
	final ListFetchCallback callback;

	ListRefreshTask(ListFetchCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.task.cache.resetAdList();
	}
}
