/*
 * Forwards a debounced settings click to SettingFragment.back, ignoring which view was tapped.
 */
package com.valrora.baca.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Settings binding: a click calls back().
 */
class SettingBackClickListener extends DebouncingOnClickListener {
    final SettingFragment_ViewBinding binding;
    final SettingFragment fragment;

    SettingBackClickListener(SettingFragment_ViewBinding binding, SettingFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // Taps that arrive before the debounce resets lead to this single call.
        fragment.back();
    }
}
