/*
 * Binds an ad to a view at a list position, which is passed as the first bindView argument. An own
 * item gets a click listener, an AdTracker show event and its show URL reports. A campaign is
 * registered with a new MvNativeHandler for its placement, has its show time stamped and replaces
 * listener slot 0 with a position-aware callback. Anything other than a non-null Integer in
 * args[0] leaves the view untouched.
 */
package com.valrora.baca.model_helper;

import android.os.SystemClock;
import android.view.View;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.AdItem;
import com.valrora.baca.util.TaskExecutor;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;

import java.util.Map;

final class IndexedAdBinder extends AdBinding {

	IndexedAdBinder(AdItem item) {
		super(item);
	}

	IndexedAdBinder(Campaign campaign, String placementId, CampaignClickListener[] listeners) {
		super(campaign, placementId, listeners);
	}

	@Override
	public void bindView(View view, Object... args) {
		TaskExecutor.noOp();
		if (view != null && args != null && args.length >= 1 && args[0] != null &&
				(args[0] instanceof Integer)) {
			Integer position = (Integer) args[0];
			if (item != null) {
				view.setOnClickListener(new IndexedClickListener(this, position));
				AdTracker.trackShow(item, null, position.intValue(), null);
				reportShow(AccountHelper.getInstance().getRecord());
			} else if (campaign != null) {
				// Starts from the SDK's native properties for this placement and adds the same
				// image option that the preloads use.
				Map nmap = MvNativeHandler.getNativeProperties(placementId);
				nmap.put("cancel_admob_audo_download_image", true);
				MvNativeHandler mvnavhandler = new MvNativeHandler(nmap, BacaApp.getApplication());
				mvnavhandler.setAdListener(new CampaignAdListener(this));
				if (listeners != null && listeners.length > 0) {
					// Receives the campaign click forwarded from the native ad listener.
					listeners[0] = new IndexedCampaignCallback(this, position);
				}
				mvnavhandler.registerView(view, campaign);
				// Starts the validity hour that isValid checks; binding the view again restarts
				// it.
				shownAt = SystemClock.elapsedRealtime();

				AdTracker.trackShow(null, campaign, position.intValue(), placementId);
			}
		}
	}
}
