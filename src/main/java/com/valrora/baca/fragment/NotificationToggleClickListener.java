package com.valrora.baca.fragment;

import android.widget.ToggleButton;

import com.valrora.baca.util.ClickForwarder;

/**
 * Settings binding: a click calls onNotificationToggle.
 */
class NotificationToggleClickListener extends ClickForwarder {
    NotificationToggleClickListener(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        super(view -> fragment.onNotificationToggle((ToggleButton) view));
    }
}
