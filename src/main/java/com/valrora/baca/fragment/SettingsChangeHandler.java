/*
 * Listens for settings changes and redraws the fragment's cache size text from settingsManager,
 * formatted by ActivityUtil.formatSize.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.model_helper.SettingsListener;
import com.valrora.baca.util.ActivityUtil;

/**
 * Shows the new cache size once TextStyleHelper reports a change (after clearing the cache).
 */
class SettingsChangeHandler implements SettingsListener {
    final SettingFragment fragment;

    SettingsChangeHandler(SettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSettingsChanged() {
        // The text view can be null when the fragment's views are not bound, so the update is
        // skipped rather than throwing.
        if (fragment.mCacheSizeText != null) {
            fragment.mCacheSizeText.setText(ActivityUtil.formatSize(fragment.settingsManager.getCacheSize()));
        }
    }
}
