/*
 * Passes an SDK campaign click to the callback that a binder stored in slot 0 of its listener
 * array. The click is dropped when that array is null or empty or slot 0 is unset.
 */
package com.valrora.baca.model_helper;

import com.mobvista.msdk.out.Campaign;

class CampaignForwardTask implements Runnable {
	final CampaignAdListener parent;
	final Campaign campaign;

	CampaignForwardTask(CampaignAdListener parent, Campaign campaign1) {
		this.parent = parent;
		campaign = campaign1;
	}

	@Override
	public void run() {
		if (parent.binder.listeners != null && parent.binder.listeners.length > 0 && parent.binder.listeners[0] != null) {
			parent.binder.listeners[0].onCampaignClick(campaign);
		}
	}
}
