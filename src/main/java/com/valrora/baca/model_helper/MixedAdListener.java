/*
 * Receives the SDK callbacks for the template-unit request made by NativeAdCache.fetchMixedAds and
 * passes each one through TaskExecutor.runOnMainThread as a task. Loads go to MixedAdLoadedTask,
 * errors to MixedAdErrorTask and clicks to MixedAdClickTask. It shares the ads list, done array
 * and callback with the list-unit ListAdListener; its tasks set done[0], and the callback runs
 * from whichever task finds both slots set.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.util.TaskExecutor;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MvNativeHandler;

import java.util.List;

class MixedAdListener implements MvNativeHandler.NativeAdListener {
	final List ads;
	final Runnable callback;
	final CampaignClickListener[] clickHolder;
	final boolean[] done;
	final NativeAdCache cache;

	MixedAdListener(NativeAdCache cache, List ads, CampaignClickListener[] clickHolder,
	                       boolean[] done, Runnable callback) {
		this.cache = cache;
		this.ads = ads;
		this.clickHolder = clickHolder;
		this.done = done;
		this.callback = callback;
	}

	@Override
	public void onAdLoaded(List<Campaign> campaigns, int count) {
		TaskExecutor.runOnMainThread(false, new MixedAdLoadedTask(this, campaigns));
	}

	@Override
	public void onAdLoadError(String s) { TaskExecutor.runOnMainThread(false, new MixedAdErrorTask(this)); }

	@Override
	public void onAdFramesLoaded(List<Frame> list) {
	}

	@Override
	public void onAdClick(Campaign campaign) { TaskExecutor.runOnMainThread(false, new MixedAdClickTask(this, campaign)); }
}
