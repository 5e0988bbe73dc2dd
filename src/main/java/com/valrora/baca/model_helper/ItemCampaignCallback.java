/*
 * Click callback that ItemAdBinder places in slot 0. It records the click with the news item's
 * source media and id only when the forwarded campaign equals the binder's campaign.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.item.NewsItem;
import com.mobvista.msdk.out.Campaign;

class ItemCampaignCallback implements CampaignClickListener {

	final ItemAdBinder parent;
	final NewsItem info;

	ItemCampaignCallback(ItemAdBinder binder, NewsItem newsItem) {
		parent = binder;
		info = newsItem;
	}

	@Override
	public void onCampaignClick(Campaign campaign) {
		if (parent.campaign.equals(campaign)) {
			AdTracker.trackClick(null, parent.campaign, info.getSourceMedia(), info.getNewsId(), parent.placementId);
		}
	}
}
