/*
 * Finishes a page-ad refill: it adds the fetched bindings to the cache's page queue, allows the
 * next refill to be scheduled, and then runs every callback that was waiting.
 */
package com.valrora.baca.model_helper;

import java.util.ArrayList;
import java.util.List;

class PageAdRefillDone implements Runnable {
	final PageAdRefillTask task;

	PageAdRefillDone(PageAdRefillTask task) {
		this.task = task;
	}

	@Override
	public void run() {
		task.cache.pageQueue.addAll(task.ads);
		task.cache.pageScheduled = false;
		// Copied first: a callback may wait again, which adds to the set.
		List<Runnable> waiting = new ArrayList<>(task.cache.pageCallbacks);
		task.cache.pageCallbacks.clear();
		for (Runnable callback : waiting) {
			callback.run();
		}
	}
}
