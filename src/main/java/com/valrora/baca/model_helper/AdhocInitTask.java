/*
 * Initialises the Adhoc tracker with the application context, swallowing any Throwable so a
 * failure does not escape the runnable.
 */
package com.valrora.baca.model_helper;

import com.adhoc.adhocsdk.AdhocTracker;
import com.valrora.baca.app.BacaApp;

class AdhocInitTask implements Runnable {

	final AbTestModel adhocManager;

	AdhocInitTask(AbTestModel manager) {
		adhocManager = manager;
	}

	@Override
	public void run() {
		try {
			AdhocTracker.init(BacaApp.getApplication(), "YOUR_ADHOC_APP_KEY");
		} catch (Throwable t) {
		}
	}
}
