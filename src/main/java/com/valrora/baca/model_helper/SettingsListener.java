/*
 * Registered through TextStyleHelper.addListener and always called on the main thread, after the
 * new value is stored.
 */
package com.valrora.baca.model_helper;

/**
 * Hears that a setting of TextStyleHelper changed (font size, country, notifications, cache).
 */
public interface SettingsListener {
    void onSettingsChanged();
}
