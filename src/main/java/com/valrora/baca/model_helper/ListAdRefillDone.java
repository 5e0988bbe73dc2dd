/*
 * Finishes a ListAdRefillTask: the fetched ads join the cache's list queue, the schedule flag is
 * cleared, and then every waiting callback runs.
 */
package com.valrora.baca.model_helper;

import java.util.ArrayList;
import java.util.List;

class ListAdRefillDone implements Runnable {
	final ListAdRefillTask task;

	ListAdRefillDone(ListAdRefillTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.cache.listQueue.addAll(task.ads);
		task.cache.listScheduled = false;
		// Copied first: a callback may wait again, which adds to the set.
		List<Runnable> waiting = new ArrayList<>(task.cache.listCallbacks);
		task.cache.listCallbacks.clear();
		for (Runnable callback : waiting) {
			callback.run();
		}
	}
}
