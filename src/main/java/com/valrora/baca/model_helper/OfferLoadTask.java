/*
 * Completion step for an offer ad request, run after each load finishes; it delivers only when the
 * shared counter is zero. An own item wins and becomes an OfferAdBinder; otherwise a campaign is
 * bound to unit 4615 with the shared listener array. With neither, the callback gets false and
 * null.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.AdItem;
import com.mobvista.msdk.out.Campaign;

class OfferLoadTask implements Runnable {
	final NativeAdCache adLoader;
	final int[] pending;
	final AdItem[] items;
	final AdBindingListener callback;
	final Campaign[] campaigns;
	final CampaignClickListener[] listeners;

	OfferLoadTask(NativeAdCache loader, int[] pending1, AdItem[] items1, AdBindingListener callback1, Campaign[] campaigns1, CampaignClickListener[] listeners1) {
		adLoader = loader;
		pending = pending1;
		items = items1;
		callback = callback1;
		campaigns = campaigns1;
		listeners = listeners1;
	}

	@Override
	public void run() {
		if (pending[0] == 0) {
			if (items[0] != null) {
				callback.onLoaded(true, new OfferAdBinder(items[0]));
			} else if (campaigns[0] != null) {
				callback.onLoaded(true, new OfferAdBinder(campaigns[0], "4615", listeners));
			} else {
				callback.onLoaded(false, null);
			}
		}
	}
}
