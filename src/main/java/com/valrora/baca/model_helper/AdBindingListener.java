/*
 * Callback for the result of a single ad load; onLoaded forwards to onDataLoaded, so an
 * implementer only has to write onDataLoaded.
 */
package com.valrora.baca.model_helper;

/**
 * Receives the result of a single-ad load (NativeAdCache.loadNativeAd for the detail page,
 * loadNativeAdList for the splash): success with the binding to show, or false and null when
 * neither the server nor the ad network had an ad.
 */
public interface AdBindingListener {
	void onDataLoaded(boolean success, AdBinding binding);

	/** The name the load tasks call. */
	default void onLoaded(boolean success, AdBinding binding) {
		onDataLoaded(success, binding);
	}
}
