/*
 * Main-thread completion for a successful native load. It decrements the pending counter, stores
 * the first non-null campaign of the list and runs the shared completion. It then issues a fresh
 * preload of one ad for unit 4614 and ignores any error from it. A null list, or one holding only
 * nulls, leaves the campaign slot as it was.
 */
package com.valrora.baca.model_helper;

import com.mobvista.msdk.MobVistaSDK;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MobVistaSDKFactory;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class NativeLoadSuccess implements Runnable {

	final NativeLoadListener parent;
	final List campaignList;

	NativeLoadSuccess(NativeLoadListener listener, List campaignList1) {
		parent = listener;
		campaignList = campaignList1;
	}

	@Override
	public void run() {
		parent.pending[0]--;
		if (campaignList != null) {
			Iterator iterator = campaignList.iterator();
			// Take the first non-null campaign.
			while (iterator.hasNext()) {
				Campaign campaign = (Campaign) iterator.next();
				if (campaign != null) {
					parent.campaigns[0] = campaign;
					break;
				}
			}
		}
		// Runs before the preload, so delivery does not wait on the SDK call or on a failure in
		// it.
		parent.runnable.run();
		try {
			MobVistaSDK mobvistasdk = MobVistaSDKFactory.getMobVistaSDK();
			Map map = new HashMap();
			map.put("layout_type", Integer.valueOf(0));
			map.put("unit_id", "4614");
			map.put("isPreloadImg", Boolean.valueOf(false));
			map.put("cancel_admob_audo_download_image", Boolean.valueOf(true));
			map.put("ad_num", Integer.valueOf(1));
			mobvistasdk.preload(map);
		} catch (Throwable t) {
		}
	}
}
