/*
 * Click handler for an own offer ad; it hands every click back to the binder that created it.
 */
package com.valrora.baca.model_helper;

import android.view.View;

class OfferClickListener implements View.OnClickListener {
	final OfferAdBinder parent;

	OfferClickListener(OfferAdBinder binder) {
		parent = binder;
	}

	@Override
	public void onClick(View view) {
		// Reports the click, then opens the landing page.
		parent.reportClick(AccountHelper.getInstance().getRecord());
		parent.openLanding();
	}
}
