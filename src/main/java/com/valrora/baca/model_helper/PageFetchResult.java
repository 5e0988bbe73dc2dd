/*
 * Plain holder that the page fetch fills and its caller reads.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.AdItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Outcome of an own-ad page fetch (NativeAdCache.fetchAdPageFromNetwork): status 0 on success,
 * the ads in server order, and how long they stay valid.
 */
class PageFetchResult {
	int status;
	/**
	 * Seconds the ads stay valid; 0 until the fetch sets it.
	 */
	int expireSeconds;
	final List<AdItem> ads = new ArrayList<>();
}
