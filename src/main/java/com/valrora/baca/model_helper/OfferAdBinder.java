/*
 * Attaches one ad to a view. Which path runs depends on which constructor built the binding.
 */
package com.valrora.baca.model_helper;

import android.os.SystemClock;
import android.view.View;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.AdItem;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;

/**
 * Binds the splash ad (NativeAdCache.loadNativeAdList) into its view; no extra arguments. An own
 * item reports its show and opens its landing page on a click, which it also reports; a campaign
 * is registered with the ad network, which handles its clicks.
 */
final class OfferAdBinder extends AdBinding {

	OfferAdBinder(AdItem item) {
		super(item);
	}

	OfferAdBinder(Campaign campaign, String placementId, CampaignClickListener[] listeners) {
		super(campaign, placementId, listeners);
	}

	@Override
	public void bindView(View view, Object... args) {
		if (view == null) {
			return;
		}
		// An own item is checked first and wins when both are set. Every bind reports one more
		// show, so binding a view twice counts two shows.
		if (item != null) {
			view.setOnClickListener(new OfferClickListener(this));
			reportShow(AccountHelper.getInstance().getRecord());
		} else if (campaign != null) {
			// A new ad-network handler is built on every bind for this placement, and the network
			// then tracks the view and its clicks. shownAt records the bind time on the monotonic
			// elapsed clock.
			MvNativeHandler handler = new MvNativeHandler(MvNativeHandler.getNativeProperties(placementId),
					BacaApp.getApplication());
			handler.registerView(view, campaign);
			shownAt = SystemClock.elapsedRealtime();
		}
	}
}
