/*
 * Main-thread completion for DetailFetchTask: decrements the shared pending counter, stores the
 * first list entry only when the code counts as success, then runs the shared runnable with the
 * updated count.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.validation.ResponseValidator;

class DetailFetchDone implements Runnable {

	final DetailFetchTask parent;
	final ListFetchResult result;

	DetailFetchDone(DetailFetchTask task, ListFetchResult result1) {
		parent = task;
		result = result1;
	}

	@Override
	public void run() {
		parent.pending[0]--;
		if (ResponseValidator.isSuccess(result.code)) {
			parent.items[0] = result.list.get(0);
		}
		parent.runnable.run();
	}
}
