/*
 * Sends one click tracking request for a single URL on the thread that AdBinding.reportClick
 * starts. An empty tracking extra is sent as null, and an IOException is dropped without a retry.
 */
package com.valrora.baca.model_helper;

import android.text.TextUtils;

import com.valrora.baca.item.AdRecord;
import com.valrora.baca.network.ApiClient;

import java.io.IOException;

class ClickTrackingTask implements Runnable {
	final AdBinding parent;
	final String url;
	final AdRecord record;

	ClickTrackingTask(AdBinding adBinding, String url, AdRecord record) {
		parent = adBinding;
		this.url = url;
		this.record = record;
	}

	@Override
	public void run() {
		try {
			ApiClient.sendTracking(url,
					TextUtils.isEmpty(parent.item.getTrackingExtra()) ? null : parent.item.getTrackingExtra(), record);
		} catch (IOException e) {
		}
	}
}
