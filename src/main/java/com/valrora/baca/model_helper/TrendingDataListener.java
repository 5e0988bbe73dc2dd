/*
 * Registered through TrendingDataManager.addListener and called on the main thread after each
 * refresh, whether it failed or not.
 */
package com.valrora.baca.model_helper;

/**
 * Told when TrendingDataManager has loaded the trending topics (success false when it failed).
 */
public interface TrendingDataListener {
    void onTrendingDataChanged(boolean success);
}
