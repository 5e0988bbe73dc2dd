/*
 * run asks the cache for COUNT more ads, passing the list to fill and the done step to run
 * afterwards.
 */
package com.valrora.baca.model_helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Refills the page queue with own ads from the server (scheduled by awaitPageAds). Whether or not
 * ads came, PageAdRefillDone then lets the next refill be scheduled and runs the waiting callbacks.
 */
class PageAdRefillTask implements Runnable {
	/** How many own ads one refill asks the server for. */
	static final int COUNT = 3;

	final NativeAdCache cache;
	/**
	 * Filled by fetchMoreAds, then added to the page queue by PageAdRefillDone.
	 */
	final List<AdBinding> ads = new ArrayList<>();

	PageAdRefillTask(NativeAdCache cache) {
		this.cache = cache;
	}

	@Override
	public void run() {
		cache.fetchMoreAds(COUNT, ads, new PageAdRefillDone(this));
	}
}
