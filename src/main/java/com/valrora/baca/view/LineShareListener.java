/*
 * Binds the Line target to IntentShareListener, passing ShareApp.Line, the event name
 * "ShareToLine" and the share type "Line".
 */
package com.valrora.baca.view;

import android.content.Intent;

import com.valrora.baca.model_helper.ShareApp;

/**
 * Share-sheet entry that starts a prebuilt Line intent and then reports the share.
 */
class LineShareListener extends IntentShareListener {
    LineShareListener(SharePopupWindow popup, int iconId, int labelId, Intent intent) {
        super(popup, iconId, labelId, intent, ShareApp.Line, "ShareToLine", "Line");
    }
}
