/*
 * Main-thread completion for SplashFetchTask: counts one pending load fewer, stores the first
 * listed item only on a success code, then runs the shared onDone runnable.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.validation.ResponseValidator;

class SplashFetchDone implements Runnable {
	final SplashFetchTask task;
	final ListFetchResult result;

	SplashFetchDone(SplashFetchTask task1, ListFetchResult result1) {
		task = task1;
		result = result1;
	}

	@Override
	public void run() {
		task.pending[0]--;
		if (ResponseValidator.isSuccess(result.code)) {
			task.items[0] = result.list.get(0);
		}
		task.onDone.run();
	}
}
