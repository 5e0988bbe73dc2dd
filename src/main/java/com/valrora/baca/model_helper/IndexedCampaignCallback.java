/*
 * Position-aware click callback installed in listener slot 0. It records a click only when the
 * forwarded campaign equals the binder's own campaign. It also sends an AppsFlyer event for
 * positions below 6 (for example 5 but not 6) and ignores any exception from that event.
 */
package com.valrora.baca.model_helper;

import com.appsflyer.AppsFlyerLib;
import com.valrora.baca.app.BacaApp;
import com.mobvista.msdk.out.Campaign;

class IndexedCampaignCallback implements CampaignClickListener {

	final IndexedAdBinder parent;
	final Integer position;

	IndexedCampaignCallback(IndexedAdBinder binder, Integer pos) {
		parent = binder;
		position = pos;
	}

	@Override
	public void onCampaignClick(Campaign campaign) {
		if (parent.campaign.equals(campaign)) {
			AdTracker.trackClick(null, parent.campaign, position.intValue(), parent.placementId);
			try {
				if (position.intValue() < 6)
					AppsFlyerLib.trackEvent(BacaApp.getApplication(), "event1", null);
			} catch (Exception e) {
			}
		}
	}
}
