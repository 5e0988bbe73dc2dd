/*
 * Receives Mobvista native ad callbacks for a splash request and moves each callback onto the main
 * thread, where the shared pending counter and campaign slot are changed. A load becomes a
 * SplashNativeSuccess, an error a SplashNativeFailure, and a click a SplashClickForward, which
 * calls listener slot 0.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.util.TaskExecutor;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MvNativeHandler;

import java.util.List;

class SplashNativeListener implements MvNativeHandler.NativeAdListener {

	final NativeAdCache adLoader;
	/**
	 * Counter shared with the splash fetch of the same request; only the tasks posted from this
	 * listener decrement it here.
	 */
	final int[] pending;
	final Campaign[] campaigns;
	final Runnable onDone;
	final CampaignClickListener[] listeners;

	SplashNativeListener(NativeAdCache loader, int[] pending, Campaign[] campaigns, Runnable onDone1, CampaignClickListener[] listeners1) {
		adLoader = loader;
		this.pending = pending;
		this.campaigns = campaigns;
		onDone = onDone1;
		listeners = listeners1;
	}

	@Override
	public void onAdLoaded(List<Campaign> campaignList, int n) {
		TaskExecutor.runOnMainThread(false, new SplashNativeSuccess(this, campaignList));
	}

	@Override
	public void onAdLoadError(String s) {
		TaskExecutor.runOnMainThread(false, new SplashNativeFailure(this));
	}

	@Override
	public void onAdClick(Campaign campaign) {
		TaskExecutor.runOnMainThread(false, new SplashClickForward(this, campaign));
	}

	@Override
	public void onAdFramesLoaded(List<Frame> frames) {
	}
}
