/*
 * Holds one ad for a slot, either an own AdItem or a Mobvista Campaign, never both through these
 * constructors, and gives subclasses the shared steps they call from bindView. Show and click
 * reporting start one named thread per tracking URL of the item, and openLanding posts a view
 * intent to the main thread; all three do nothing when the binding has no item.
 */
package com.valrora.baca.model_helper;

import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;

import com.valrora.baca.item.AdItem;
import com.valrora.baca.item.AdRecord;
import com.valrora.baca.util.TaskExecutor;
import com.mobvista.msdk.out.Campaign;

public abstract class AdBinding {
	protected final AdItem item;
	/**
	 * Stays Long.MAX_VALUE until a subclass's bindView records the show. With that value,
	 * elapsedRealtime() minus shownAt is a large negative number, for example 5000 -
	 * Long.MAX_VALUE, so isValid keeps a campaign that was never shown valid.
	 */
	protected long shownAt;
	protected final Campaign campaign;
	protected final String placementId;
	/**
	 * Subclasses overwrite slot 0 during bindView, so this array is changed after construction and
	 * is read by the SDK click forwarding tasks.
	 */
	protected CampaignClickListener[] listeners;

	public AdItem getItem() {
		return item;
	}

	public Campaign getCampaign() {
		return campaign;
	}

	protected AdBinding(AdItem item) {
		shownAt = Long.MAX_VALUE;
		this.item = item;
		campaign = null;
		placementId = null;
		listeners = null;
	}

	protected AdBinding(Campaign campaign, String placementId, CampaignClickListener[] listeners) {
		shownAt = Long.MAX_VALUE;
		item = null;
		this.campaign = campaign;
		this.placementId = placementId;
		this.listeners = listeners;
	}

	// An own item is valid until its expiry time; a campaign for one hour after it was shown.
	final boolean isValid() {
		// The expiry time is compared against elapsedRealtime(), so it must use that clock.
		return (item == null || SystemClock.elapsedRealtime() <= item.getExpireTime()) &&
				(campaign == null || SystemClock.elapsedRealtime() - shownAt <= DateUtils.HOUR_IN_MILLIS);
	}

	/**
	 * Sends one request per show URL, each on its own thread, so an empty URL array sends nothing.
	 */
	protected final void reportShow(AdRecord record) {
		if (item != null) {
			String[] urls = item.getShowUrls();
			for (int i = 0; i < urls.length; i++) {
				String url = urls[i];
				TaskExecutor.startNamedThread("AdShowCb",
						new ShowTrackingTask(this, url, record));
			}
		}
	}

	protected final void reportClick(AdRecord record) {
		if (item != null) {
			String[] urls = item.getClickUrls();
			for (int i = 0; i < urls.length; i++) {
				String url = urls[i];
				TaskExecutor.startNamedThread("AdClickCb", new ClickTrackingTask(this, url, record));
			}
		}
	}

	/**
	 * Acts only when there is an item with a non-empty landing URL. The intent is started later on
	 * the main thread by OpenLinkTask.
	 */
	protected final void openLanding() {
		if (item != null && !TextUtils.isEmpty(item.getLandingUrl())) {
			TaskExecutor.runOnMainThread(false, new OpenLinkTask(this));
		}
	}

	/**
	 * Each subclass checks args for its own type; a null view or missing or wrong args leave the
	 * view unbound.
	 */
	public abstract void bindView(View view, Object... args);
}
