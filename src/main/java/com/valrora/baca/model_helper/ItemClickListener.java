/*
 * Handles a click on an own news-list ad in this order: records it with the news item's source
 * media and id, reports each click URL with the account's current record, then opens the landing
 * page.
 */
package com.valrora.baca.model_helper;

import android.view.View;

import com.valrora.baca.item.NewsItem;

class ItemClickListener implements View.OnClickListener {
	final ItemAdBinder parent;
	final NewsItem info;

	ItemClickListener(ItemAdBinder binder, NewsItem newsItem) {
		parent = binder;
		info = newsItem;
	}

	@Override
	public void onClick(View view) {
		AdTracker.trackClick(parent.item, null, info.getSourceMedia(), info.getNewsId(), null);
		parent.reportClick(AccountHelper.getInstance().getRecord());
		parent.openLanding();
	}

}
