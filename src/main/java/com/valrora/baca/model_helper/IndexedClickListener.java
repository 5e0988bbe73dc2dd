/*
 * Handles a click on an own item at a list position: records the click, sends the AppsFlyer event
 * for positions below 6, reports the item's click URLs with the current account record, then opens
 * the landing page. The AppsFlyer call is wrapped so that its failure cannot stop the steps after
 * it.
 */
package com.valrora.baca.model_helper;

import android.view.View;

import com.appsflyer.AppsFlyerLib;
import com.valrora.baca.app.BacaApp;

class IndexedClickListener implements View.OnClickListener {
	final IndexedAdBinder parent;
	final Integer position;

	IndexedClickListener(IndexedAdBinder binder, Integer pos) {
		parent = binder;
		position = pos;
	}

	@Override
	public void onClick(View view) {
		AdTracker.trackClick(parent.item, null, position.intValue(), null);
		try {
			if (position.intValue() < 6)
				AppsFlyerLib.trackEvent(BacaApp.getApplication(), "event1", null);
		} catch (Exception e) {
		}
		parent.reportClick(AccountHelper.getInstance().getRecord());
		parent.openLanding();
	}
}
