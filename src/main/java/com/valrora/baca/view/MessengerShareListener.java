/*
 * Binds the Messenger target to IntentShareListener, passing ShareApp.Messenger, the event name
 * "ShareToMessenger" and the share type "Messenger".
 */
package com.valrora.baca.view;

import android.content.Intent;

import com.valrora.baca.model_helper.ShareApp;

/**
 * Share-sheet entry that starts a prebuilt Messenger intent and then reports the share.
 */
class MessengerShareListener extends IntentShareListener {
    MessengerShareListener(SharePopupWindow popup, int iconId, int labelId, Intent intent) {
        super(popup, iconId, labelId, intent, ShareApp.Messenger, "ShareToMessenger", "Messenger");
    }
}
