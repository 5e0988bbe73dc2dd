/*
 * Bound to the feedback row by SettingFragment_ViewBinding. The debouncing base keeps a quick
 * double tap from calling feedBack twice, and the clicked view is not passed on.
 */
package com.valrora.baca.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Settings binding: a click calls feedBack().
 */
class FeedBackClickListener extends DebouncingOnClickListener {
    final SettingFragment_ViewBinding binding;
    final SettingFragment fragment;

    FeedBackClickListener(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.feedBack();
    }
}
