package com.valrora.baca.model_helper;

import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import com.valrora.baca.item.AdItem;
import com.valrora.baca.item.AdRecord;
import com.valrora.baca.util.TaskExecutor;
import com.mobvista.msdk.out.Campaign;

/**
 * Holds either an own AdItem or an SDK Campaign; each constructor sets the other one to null.
 */
public abstract class AdBinding {
	protected final AdItem item;
	protected long shownAt;
	protected final Campaign campaign;
	protected final String placementId;
	protected CampaignClickListener[] listeners;

	public AdItem getItem() {
		return item;
	}

	public Campaign getCampaign() {
		return campaign;
	}

	protected AdBinding(AdItem ai) {
		// Long.MAX_VALUE until shown, so elapsedRealtime() - shownAt is negative and an unshown
		// campaign stays valid.
		shownAt = 0x7fffffffffffffffL;
		item = ai;
		campaign = null;
		placementId = null;
		listeners = null;
	}

	protected AdBinding(Campaign campaign1, String placementId1, CampaignClickListener[] listeners1) {
		shownAt = 0x7fffffffffffffffL;
		item = null;
		campaign = campaign1;
		placementId = placementId1;
		listeners = listeners1;
	}

	// An own item is valid until its expiry time; a campaign for one hour after it was shown.
	final boolean isValid() {
		// 3600000 ms is 60 minutes. The expiry time is compared against elapsedRealtime(), so it
		// must use that clock.
		return (item == null || SystemClock.elapsedRealtime() <= item.getExpireTime()) &&
				(campaign == null || SystemClock.elapsedRealtime() - shownAt <= 3600000L);
	}

	/**
	 * Starts one background thread per show URL. Does nothing for campaigns.
	 */
	protected final void reportShow(AdRecord record) {
		if (item != null) {
			String as[] = item.getShowUrls();
			String as1[] = as;
			int i = as1.length;
			for (int j = 0; j < i; j++) {
				String url = as1[j];
				TaskExecutor.startNamedThread("AdShowCb",
						new ShowTrackingTask(this, url, record));
			}
		}
	}

	/**
	 * Starts one background thread per click URL. Does nothing for campaigns.
	 */
	protected final void reportClick(AdRecord record) {
		if (item != null) {
			String as[] = item.getClickUrls();
			String as1[] = as;
			int i = as1.length;
			for (int j = 0; j < i; j++) {
				String s1 = as1[j];
				TaskExecutor.startNamedThread("AdClickCb", new ClickTrackingTask(this, s1, record));
			}
		}
	}

	/**
	 * Opens only when the item has a non-empty landing URL; the intent is started on the main
	 * thread.
	 */
	protected final void openLanding() {
		if (item != null && !TextUtils.isEmpty(item.getLandingUrl())) {
			TaskExecutor.runOnMainThread(false, new OpenLinkTask(this));
		}
	}

	public abstract void bindView(View view, Object... aobj);
}
