/*
 * One-method click interface. onClick is a default alias, so callers of either name reach the same
 * onCampaignClick implementation.
 */
package com.valrora.baca.model_helper;

import com.mobvista.msdk.out.Campaign;

/**
 * Told when an ad-network campaign is clicked. The ad listeners keep one in a one-element array
 * that a binder fills in when it binds a campaign.
 */
interface CampaignClickListener {
	void onCampaignClick(Campaign campaign);

	/** The name the mixed and list ad listeners call. */
	default void onClick(Campaign campaign) {
		onCampaignClick(campaign);
	}
}
