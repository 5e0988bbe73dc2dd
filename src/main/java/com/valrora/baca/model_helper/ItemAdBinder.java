/*
 * Binds an ad to a view in a news list, taking a NewsItem rather than a position as the first
 * bindView argument; that item's source media and news id go into every show and click event. Own
 * items get a click listener, an AdTracker show event and show URL reports. Campaigns are
 * registered with a new MvNativeHandler that uses an ItemAdListener, stamp shownAt, and replace
 * listener slot 0 with an ItemCampaignCallback. Other argument types leave the view untouched.
 */
package com.valrora.baca.model_helper;

import android.os.SystemClock;
import android.view.View;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.AdItem;
import com.valrora.baca.item.NewsItem;
import com.valrora.baca.util.TaskExecutor;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;

import java.util.Map;

final class ItemAdBinder extends AdBinding {

	ItemAdBinder(AdItem item) {
		super(item);
	}

	ItemAdBinder(Campaign campaign, String placementId, CampaignClickListener[] listeners) {
		super(campaign, placementId, listeners);
	}

	@Override
	public void bindView(View view, Object... args) {
		TaskExecutor.noOp();
		if (view != null && args != null && args.length >= 1 && args[0] != null
				&& (args[0] instanceof NewsItem)) {
			NewsItem newsAdInfo = (NewsItem) args[0];

			if (item != null) {
				view.setOnClickListener(new ItemClickListener(this, newsAdInfo));
				AdTracker.trackShow(item, null, newsAdInfo.getSourceMedia(), newsAdInfo.getNewsId(), null);
				reportShow(AccountHelper.getInstance().getRecord());
			} else if (campaign != null) {
				// Placement properties plus the same image option used by the preloads.
				Map map_native = MvNativeHandler.getNativeProperties(placementId);
				map_native.put("cancel_admob_audo_download_image", true);
				MvNativeHandler nativeHandler =
						new MvNativeHandler(map_native, BacaApp.getApplication());
				nativeHandler.setAdListener(new ItemAdListener(this));
				// Receives the campaign click forwarded from the native ad listener.
				if (listeners != null && listeners.length > 0) {
					listeners[0] = new ItemCampaignCallback(this, newsAdInfo);
				}
				nativeHandler.registerView(view, campaign);
				// Starts the one-hour validity window that isValid checks.
				shownAt = SystemClock.elapsedRealtime();
				AdTracker.trackShow(null, campaign, newsAdInfo.getSourceMedia(), newsAdInfo.getNewsId(),
						placementId);
			}
		}
	}


}
