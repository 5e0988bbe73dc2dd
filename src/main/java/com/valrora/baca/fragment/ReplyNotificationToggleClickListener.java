package com.valrora.baca.fragment;

import android.widget.ToggleButton;

import com.valrora.baca.util.ClickForwarder;

/**
 * Settings binding: a click calls onReplyNotificationToggle.
 */
class ReplyNotificationToggleClickListener extends ClickForwarder {
    ReplyNotificationToggleClickListener(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        super(view -> fragment.onReplyNotificationToggle((ToggleButton) view));
    }
}
