/*
 * Main-thread completion for a splash native load. It decrements the pending counter, keeps the
 * first campaign whose type is 2 and runs onDone. It then preloads two ads for unit 4615 and
 * ignores any failure of that preload.
 */
package com.valrora.baca.model_helper;

import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MobVistaSDKFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class SplashNativeSuccess implements Runnable {
	final SplashNativeListener parent;
	final List list;

	SplashNativeSuccess(SplashNativeListener listener, List aList) {
		parent = listener;
		list = aList;
	}

	@Override
	public void run() {
		parent.pending[0]--;
		// A null list, or one with no type-2 campaign, leaves campaigns[0] unchanged.
		if (list != null) {
			Iterator iterator = list.iterator();
			// Take the first non-null campaign of type 2.
			do {
				// Exits when the list runs out, so a list holding only campaigns of other types
				// ends here with no match.
				if (!iterator.hasNext()) {
					break;
				}
				Campaign campaign = (Campaign) iterator.next();
				if (campaign != null && campaign.getType() == 2) {
					parent.campaigns[0] = campaign;
					break;
				}
			} while (true);
		}
		// Runs before the preload, so completion does not depend on the SDK call succeeding.
		parent.onDone.run();
		try {
			MobVistaSDK mobvistasdk = MobVistaSDKFactory.getMobVistaSDK();
			Map map = new HashMap();
			map.put("layout_type", Integer.valueOf(0));
			map.put("unit_id", "4615");
			map.put("isPreloadImg", Boolean.valueOf(false));
			map.put("cancel_admob_audo_download_image", Boolean.valueOf(true));
			map.put("ad_num", Integer.valueOf(2));
			mobvistasdk.preload(map);
		} catch (Throwable throwable) {
		}
	}

}
