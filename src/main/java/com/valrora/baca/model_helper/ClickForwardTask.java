/*
 * Passes a campaign click from NativeLoadListener to the callback in slot 0 of that listener's
 * array, doing nothing when the array is null or empty or the slot is unset.
 */
package com.valrora.baca.model_helper;

import com.mobvista.msdk.out.Campaign;

class ClickForwardTask implements Runnable {

	final NativeLoadListener parent;
	final Campaign campaign;

	ClickForwardTask(NativeLoadListener listener, Campaign campaign1) {
		parent = listener;
		campaign = campaign1;
	}

	@Override
	public void run() {
		if (parent.listeners != null && parent.listeners.length > 0 && parent.listeners[0] != null) {
			parent.listeners[0].onCampaignClick(campaign);
		}
	}
}
