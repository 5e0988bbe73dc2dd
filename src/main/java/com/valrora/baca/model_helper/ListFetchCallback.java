/*
 * Applies a finished full-list fetch to NativeAdCache and schedules the next ListRefreshTask.
 */
package com.valrora.baca.model_helper;

import android.text.format.DateUtils;

import com.valrora.baca.util.TaskExecutor;
import com.valrora.baca.validation.ResponseValidator;

class ListFetchCallback implements Runnable {
	final ListFetchTask task;
	final ListFetchResult result;

	ListFetchCallback(ListFetchTask task, ListFetchResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		// Cleared first, on success and failure alike, so resetAdList can start a new fetch.
		task.cache.fetching = false;
		long delay = 600000L;
		if (ResponseValidator.isSuccess(result.status)) {
			task.cache.positionAds = result.adsByPosition;
			// Example: expireSeconds 300 gives 300000 ms, and 0 or less gives one hour; a failed
			// fetch keeps 600000 ms.
			delay = result.expireSeconds > 0 ? result.expireSeconds * 1000L : DateUtils.HOUR_IN_MILLIS;
		}
		TaskExecutor.postToMainThreadDelayed(new ListRefreshTask(this), delay);
	}
}
