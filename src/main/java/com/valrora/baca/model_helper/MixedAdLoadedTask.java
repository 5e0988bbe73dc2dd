/*
 * Handles a template-unit load by wrapping every non-null campaign in an IndexedAdBinder and
 * adding it to the shared ads list. For type 6 campaigns it also updates the cache's backoff
 * state, which fetchMixedAds reads before asking for another template ad. It then marks done[0],
 * runs the shared callback if done[1] is set, and asks the SDK to preload one more template ad.
 */
package com.valrora.baca.model_helper;

import android.os.SystemClock;

import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MobVistaSDKFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class MixedAdLoadedTask implements Runnable {
	final MixedAdListener listener;
	final List campaigns;

	MixedAdLoadedTask(MixedAdListener listener, List campaigns) {
		this.listener = listener;
		this.campaigns = campaigns;
	}

	@Override
	public void run() {
		if (campaigns != null) {
			for (Object item : campaigns) {
				Campaign campaign = (Campaign) item;
				if (campaign != null) {
					if (campaign.getType() == 6) {
						String appName = campaign.getAppName() == null ? "" : campaign.getAppName().trim();
						String imageUrl = campaign.getImageUrl() == null ? "" : campaign.getImageUrl().trim();
						String iconUrl = campaign.getIconUrl() == null ? "" : campaign.getIconUrl().trim();
						// the same creative again: wait longer before the next request, else shorten the wait
						if (appName.equals(listener.cache.lastAppName) && imageUrl.equals(listener.cache.lastImageUrl) && iconUrl.equals
								(listener.cache.lastIconUrl)) {
							// Example: a repeat at 55000 ms becomes 60000, the cap; a new creative
							// at 3000 ms drops to 0.
							listener.cache.backoffDelay += 5000L;
							if (listener.cache.backoffDelay > 60000L) {
								listener.cache.backoffDelay = 60000L;
							}
						} else {
							listener.cache.lastAppName = appName;
							listener.cache.lastImageUrl = imageUrl;
							listener.cache.lastIconUrl = iconUrl;
							listener.cache.backoffDelay -= 5000L;
							if (listener.cache.backoffDelay < 0L) {
								listener.cache.backoffDelay = 0L;
							}
						}
						// Only type 6 campaigns reset the start of the wait, whichever branch ran.
						listener.cache.lastLoadTime = SystemClock.elapsedRealtime();
					}
					listener.ads.add(new IndexedAdBinder(campaign, "YOUR_TEMPLATE_UNIT_ID", listener.clickHolder));
				}
			}
		}
		// Set after the ads are added, so the callback sees them in the list.
		listener.done[0] = true;
		if (listener.done[1] && listener.callback != null) {
			listener.callback.run();
		}
		// Preload failures are swallowed and never affect the callback above.
		try {
			MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
			Map<String, Object> preloadMap = new HashMap<String, Object>();
			preloadMap.put("layout_type", 0);
			preloadMap.put("unit_id", "YOUR_TEMPLATE_UNIT_ID");
			preloadMap.put("isPreloadImg", false);
			preloadMap.put("cancel_admob_audo_download_image", true);
			preloadMap.put("ad_num", 1);
			sdk.preload(preloadMap);
		} catch (Throwable ignore) {
		}
	}
}
