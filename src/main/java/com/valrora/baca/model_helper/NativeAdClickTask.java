/*
 * Passes a click on a list-unit campaign to the listener in slot 0 of ListAdListener's click
 * holder; nothing happens while that holder is null, empty or unset.
 */
package com.valrora.baca.model_helper;

import com.mobvista.msdk.out.Campaign;

class NativeAdClickTask implements Runnable {
	final ListAdListener listener;
	final Campaign campaign;

	NativeAdClickTask(ListAdListener listener, Campaign campaign) {
		this.listener = listener;
		this.campaign = campaign;
	}

	@Override
	public void run() {
		if (listener.clickHolder != null && listener.clickHolder.length > 0 && listener.clickHolder[0] != null) {
			listener.clickHolder[0].onClick(campaign);
		}
	}
}
