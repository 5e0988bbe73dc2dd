/*
 * Single callback that BannerModel posts through TaskExecutor.runOnMainThread after any change.
 */
package com.valrora.baca.model_helper;

/**
 * Hears that BannerModel's banners or notices changed, so red dots can be redrawn.
 */
public interface BannerListener {
    void onBannerChanged();
}
