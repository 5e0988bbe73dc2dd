/*
 * Forwards a debounced click to the settings fragment's onReplyNotificationToggle, passing the
 * clicked view cast to ToggleButton.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.widget.ToggleButton;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Settings binding: a click calls onReplyNotificationToggle.
 */
class ReplyNotificationToggleClickListener extends DebouncingOnClickListener {
    final SettingFragment_ViewBinding binding;
    final SettingFragment fragment;

    ReplyNotificationToggleClickListener(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // The cast requires this listener to be bound to a ToggleButton; any other view type would
        // throw ClassCastException.
        fragment.onReplyNotificationToggle((ToggleButton) view);
    }
}
