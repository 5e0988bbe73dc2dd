/*
 * Forwards a campaign click from ItemAdListener to slot 0 of its binder's listener array, where
 * bindView put an ItemCampaignCallback. The click is dropped when the array is null or empty or
 * the slot is unset.
 */
package com.valrora.baca.model_helper;

import com.mobvista.msdk.out.Campaign;

class ItemCampaignForwardTask implements Runnable {
	final ItemAdListener parent;
	final Campaign campaign;

	ItemCampaignForwardTask(ItemAdListener adapter, Campaign campaign1) {
		parent = adapter;
		campaign = campaign1;
	}

	@Override
	public void run() {
		if (parent.binder.listeners != null && parent.binder.listeners.length > 0 && parent.binder.listeners[0] != null) {
			parent.binder.listeners[0].onCampaignClick(campaign);
		}
	}
}
