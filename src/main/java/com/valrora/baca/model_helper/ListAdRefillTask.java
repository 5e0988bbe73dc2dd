/*
 * Holds the cache and a buffer that fetchMixedAds fills; the same task object is handed to
 * ListAdRefillDone, which reads the buffer afterwards.
 */
package com.valrora.baca.model_helper;

import java.util.ArrayList;
import java.util.List;

/**
 * Refills the list queue with ad-network campaigns (scheduled by awaitListAds): one template ad
 * and the rest list ads, as fetchMixedAds splits them. Whether or not ads came, ListAdRefillDone
 * then lets the next refill be scheduled and runs the waiting callbacks.
 */
class ListAdRefillTask implements Runnable {
	/** How many campaigns one refill asks for. */
	static final int COUNT = 3;

	final NativeAdCache cache;
	/**
	 * Filled by fetchMixedAds, then moved into listQueue by ListAdRefillDone; stays empty when no
	 * ads came.
	 */
	final List<AdBinding> ads = new ArrayList<>();

	ListAdRefillTask(NativeAdCache cache) {
		this.cache = cache;
	}

	@Override
	public void run() {
		cache.fetchMixedAds(COUNT, ads, new ListAdRefillDone(this));
	}
}
