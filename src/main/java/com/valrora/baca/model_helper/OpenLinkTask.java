/*
 * Opens the item's landing URL with an ACTION_VIEW intent from the application context. The run
 * method swallows any Throwable, so an error such as no activity matching the URL fails quietly.
 */
package com.valrora.baca.model_helper;

import android.content.Intent;
import android.net.Uri;

import com.valrora.baca.app.BacaApp;

class OpenLinkTask implements Runnable {
	final AdBinding parent;

	OpenLinkTask(AdBinding adBinding) {
		parent = adBinding;
	}

	@Override
	public void run() {
		try {
			startViewIntent();
		} catch (Throwable t) {
		}
	}

	private void startViewIntent() {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(parent.item.getLandingUrl()));
		// Needed to start an activity from the application context.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		BacaApp.getApplication().startActivity(intent);
	}
}
