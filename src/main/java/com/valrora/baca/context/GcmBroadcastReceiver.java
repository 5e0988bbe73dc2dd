/*
 * A broadcast receiver whose onReceive does nothing, so every intent it receives is ignored.
 */
package com.valrora.baca.context;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class GcmBroadcastReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, final Intent intent) {
	}
}
