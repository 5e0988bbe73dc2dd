/*
 * Receives the SDK callbacks for the list-unit request made by NativeAdCache.fetchMixedAds and
 * turns each one into a task passed to TaskExecutor.runOnMainThread. Loaded campaigns go to
 * NativeAdLoadedTask, errors to NativeAdErrorTask and clicks to NativeAdClickTask. The ads list,
 * done array and callback are the same objects given to the template-unit MixedAdListener, and the
 * tasks built here set done[1].
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.util.TaskExecutor;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MvNativeHandler;

import java.util.List;

class ListAdListener implements MvNativeHandler.NativeAdListener {
	final List ads;
	final Runnable callback;
	final CampaignClickListener[] clickHolder;
	final boolean[] done;
	final NativeAdCache cache;

	ListAdListener(NativeAdCache cache, List ads, CampaignClickListener[] clickHolder,
	                        boolean[] done, Runnable callback) {
		this.cache = cache;
		this.ads = ads;
		this.clickHolder = clickHolder;
		this.done = done;
		this.callback = callback;
	}

	@Override
	public void onAdLoaded(List<Campaign> campaigns, int count) {
		TaskExecutor.runOnMainThread(false, new NativeAdLoadedTask(this, campaigns));
	}

	@Override
	public void onAdLoadError(String s) {
		TaskExecutor.runOnMainThread(false, new NativeAdErrorTask(this));
	}

	@Override
	public void onAdFramesLoaded(List<Frame> list) {

	}

	@Override
	public void onAdClick(Campaign campaign) {
		TaskExecutor.runOnMainThread(false, new NativeAdClickTask(this, campaign));
	}
}
