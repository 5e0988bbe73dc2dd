/*
 * Initialises the Mobvista SDK on the application context, then preloads native ads for four
 * units. All four share one base option map, and each preload sits in its own try so one failure
 * does not stop the others. Afterwards it calls the cache's awaitListAds, resetAdList and
 * notifyReady, in that order.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.app.BacaApp;
import com.mobvista.msdk.MobVistaConstans;
import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.MobVistaSDKFactory;

import java.util.HashMap;
import java.util.Map;

class AdSdkInitTask implements Runnable {
	final NativeAdCache manager;

	AdSdkInitTask(NativeAdCache loader) {
		manager = loader;
	}

	@Override
	public void run() {
		MobVistaSDK mobvistasdk = MobVistaSDKFactory.getMobVistaSDK();
		Map map = mobvistasdk.getMVConfigurationMap("YOUR_MOBVISTA_APP_ID", "YOUR_MOBVISTA_API_KEY");
		map.put("applicationID", "com.valrora.baca");
		// These SDK constants are set before init is called.
		MobVistaConstans.INIT_UA_IN = false;
		MobVistaConstans.NATIVE_SHOW_LOADINGPAGER = true;
		mobvistasdk.init(map, BacaApp.getApplication());
		// Base options, copied into each preload map; only unit_id and ad_num differ, for example
		// unit 4614 asks for 1 ad and unit 4615 for 2.
		Map maps = new HashMap();
		maps.put("layout_type", Integer.valueOf(0));
		maps.put("isPreloadImg", Boolean.valueOf(false));
		maps.put("cancel_admob_audo_download_image", Boolean.valueOf(true));

		try {
			Map mapPreload1 = new HashMap(maps);
			mapPreload1.put("unit_id", "4614");
			mapPreload1.put("ad_num", Integer.valueOf(1));
			mobvistasdk.preload(mapPreload1);
		} catch (Throwable t) {
		}
		try {
			Map mapPreload2 = new HashMap(maps);
			mapPreload2.put("unit_id", "4615");
			mapPreload2.put("ad_num", Integer.valueOf(2));
			mobvistasdk.preload(mapPreload2);
		} catch (Throwable t) {
		}
		try {
			Map mapPreload3 = new HashMap(maps);
			mapPreload3.put("unit_id", "6249");
			mapPreload3.put("ad_num", Integer.valueOf(1));
			mobvistasdk.preload(mapPreload3);
		} catch (Throwable t) {
		}
		try {
			Map mapPreload4 = new HashMap(maps);
			mapPreload4.put("unit_id", "4613");
			mapPreload4.put("ad_num", Integer.valueOf(2));
			mobvistasdk.preload(mapPreload4);
		} catch (Throwable t) {
		}
		// Reached only after every preload has been issued or has thrown.
		manager.awaitListAds(null);
		manager.resetAdList();
		manager.notifyReady(null);
	}
}
