/*
 * Implementers write only onPreloaded; onReady forwards to it.
 */
package com.valrora.baca.model_helper;

/**
 * Told once NativeAdCache.preloadAds has both ad queues ready (or tried).
 */
interface PreloadCallback {
	void onPreloaded();

	/** The name the preload steps call. */
	default void onReady() {
		onPreloaded();
	}
}
