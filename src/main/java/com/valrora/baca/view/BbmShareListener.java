/*
 * Fixes the share app, the event name and the share type for one share target; all tap handling is
 * inherited from IntentShareListener.
 */
package com.valrora.baca.view;

import android.content.Intent;

import com.valrora.baca.model_helper.ShareApp;

/**
 * Share-sheet entry that starts a prebuilt BBM intent and then reports the share.
 */
class BbmShareListener extends IntentShareListener {
    BbmShareListener(SharePopupWindow popup, int iconId, int labelId, Intent intent) {
        super(popup, iconId, labelId, intent, ShareApp.Bbm, "ShareToBBM", "Bbm");
    }
}
