package com.valrora.baca.model_helper;

import android.os.SystemClock;
import android.view.View;

import com.valrora.baca.app.BacaApp;
import com.valrora.baca.item.AdItem;
import com.valrora.baca.util.TaskExecutor;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.MvNativeHandler;

import java.util.Map;

/**
 * Binds an ad into a row. The first extra argument must be an Integer position; otherwise nothing
 * is bound.
 */
final class IndexedAdBinder extends AdBinding {

	IndexedAdBinder(AdItem ai) {
		super(ai);
	}

	IndexedAdBinder(Campaign campaign, String s, CampaignClickListener[] listeners1) {
		super(campaign, s, listeners1);
	}

	@Override
	public void bindView(View view, Object... aobj) {
		TaskExecutor.noOp();
		if (view != null && aobj != null && aobj.length >= 1 && aobj[0] != null &&
				(aobj[0] instanceof Integer)) {
			Integer int1 = (Integer) aobj[0];
			if (item != null) {
				view.setOnClickListener(new IndexedClickListener(this, int1));
				AdTracker.trackShow(item, null, int1.intValue(), null);
				reportShow(AccountHelper.getInstance().getRecord());
			} else if (campaign != null) {
				// Per-placement properties, with automatic image download turned off as in the
				// preloads.
				Map nmap = MvNativeHandler.getNativeProperties(placementId);
				nmap.put("cancel_admob_audo_download_image", true);
				MvNativeHandler mvnavhandler = new MvNativeHandler(nmap, BacaApp.getApplication());
				mvnavhandler.setAdListener(new CampaignAdListener(this));
				// Overwrites any earlier callback in the shared array, so only the latest binding
				// receives clicks.
				if (listeners != null && listeners.length > 0) {
					// Receives the campaign click forwarded from the native ad listener.
					listeners[0] = new IndexedCampaignCallback(this, int1);
				}
				mvnavhandler.registerView(view, campaign);
				// Starts the one-hour validity window checked by isValid().
				shownAt = SystemClock.elapsedRealtime();

				AdTracker.trackShow(null, campaign, int1.intValue(), placementId);
			}
		}
	}
}
