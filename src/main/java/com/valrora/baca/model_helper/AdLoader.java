/*
 * The load starts in the constructor, so every new AdLoader makes one
 * NativeAdCache.loadNativeAdList call with the given listener; the loader also keeps the listener
 * in a field.
 */
package com.valrora.baca.model_helper;

/**
 * The splash ad of the launcher screen: creating one starts NativeAdCache's splash load (an own ad
 * from the server, else an ad-network campaign), whose result goes to the listener.
 */
public class AdLoader {
	final AdBindingListener listener;

	public AdLoader(AdBindingListener listener) {
		this.listener = listener;
		NativeAdCache.getInstance().loadNativeAdList(listener);
	}
}
