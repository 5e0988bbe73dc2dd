/*
 * Completion step for an item ad request. Each finished load runs it, and it only acts once the
 * shared counter has reached zero.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.AdItem;
import com.mobvista.msdk.out.Campaign;

class ItemLoadTask implements Runnable {

	final NativeAdCache adLoader;
	final int[] pending;
	final AdItem[] items;
	final AdBindingListener callback;
	/**
	 * Filled by the native load listener; bound to unit 4614 only when no own item arrived.
	 */
	final Campaign[] campaigns;
	/**
	 * Handed to the binding so that bindView can put its click callback in slot 0.
	 */
	final CampaignClickListener[] listeners;

	ItemLoadTask(NativeAdCache loader, int[] pending1, AdItem[] items1, AdBindingListener callback1, Campaign[] campaigns1, CampaignClickListener[] listeners1) {
		adLoader = loader;
		pending = pending1;
		items = items1;
		callback = callback1;
		campaigns = campaigns1;
		listeners = listeners1;
	}

	// Delivers once all loads are finished; the own ad item wins over a campaign.
	@Override
	public void run() {
		// With two loads, the first completion decrements the counter to 1 and this check skips
		// delivery; the second brings it to 0 and delivers.
		if (pending[0] == 0) {
			if (items[0] != null) {
				callback.onLoaded(true, new ItemAdBinder(items[0]));
			} else if (campaigns[0] != null) {
				callback.onLoaded(true, new ItemAdBinder(campaigns[0], "4614", listeners));
			} else {
				callback.onLoaded(false, null);
			}
		}
	}
}
