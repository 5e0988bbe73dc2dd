/*
 * Handles a list-unit load by wrapping each non-null campaign in an IndexedAdBinder tied to the
 * list unit and adding it to the shared ads list. It then marks done[1] and runs the shared
 * callback if done[0] is set. Afterwards it asks the SDK to preload two more list ads, ignoring
 * any failure.
 */
package com.valrora.baca.model_helper;

import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MobVistaSDKFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class NativeAdLoadedTask implements Runnable {
	final ListAdListener listener;
	final List campaigns;

	NativeAdLoadedTask(ListAdListener listener, List campaigns) {
		this.listener = listener;
		this.campaigns = campaigns;
	}

	@Override
	public void run() {
		if (campaigns != null) {
			for (Object item : campaigns) {
				Campaign campaign = (Campaign) item;
				if (campaign != null) {
					listener.ads.add(new IndexedAdBinder(campaign, "YOUR_LIST_UNIT_ID", listener.clickHolder));
				}
			}
		}
		// Set after the ads are added, so the callback sees them in the list.
		listener.done[1] = true;
		if (listener.done[0] && listener.callback != null) {
			listener.callback.run();
		}
		try {
			MobVistaSDK sdk = MobVistaSDKFactory.getMobVistaSDK();
			Map<String, Object> preloadMap = new HashMap<String, Object>();
			preloadMap.put("layout_type", 0);
			preloadMap.put("unit_id", "YOUR_LIST_UNIT_ID");
			preloadMap.put("isPreloadImg", false);
			preloadMap.put("cancel_admob_audo_download_image", true);
			preloadMap.put("ad_num", 2);
			sdk.preload(preloadMap);
		} catch (Throwable ignore) {
		}
	}
}
