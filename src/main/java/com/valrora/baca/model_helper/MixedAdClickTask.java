/*
 * Passes a click on a template-unit campaign to the listener held in slot 0 of MixedAdListener's
 * click holder; nothing happens while that holder is null, empty or unset.
 */
package com.valrora.baca.model_helper;

import com.mobvista.msdk.out.Campaign;

class MixedAdClickTask implements Runnable {
	final MixedAdListener listener;
	final Campaign campaign;

	MixedAdClickTask(MixedAdListener listener, Campaign campaign) {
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
