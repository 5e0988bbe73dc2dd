/*
 * Receives Mobvista native ad callbacks for one load request and moves each callback onto the main
 * thread. There, the pending counter and the campaign slot it shares with the completion runnable
 * are changed. A load becomes a NativeLoadSuccess, an error a NativeLoadFailure, and a click a
 * ClickForwardTask, which calls the callback in listener slot 0.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.util.TaskExecutor;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MvNativeHandler;

import java.util.List;

class NativeLoadListener implements MvNativeHandler.NativeAdListener {
	final NativeAdCache adLoader;
	/**
	 * Counter shared with the other loads of the request; only the tasks this listener posts
	 * change it, on the main thread.
	 */
	final int[] pending;
	final Campaign[] campaigns;
	final Runnable runnable;
	final CampaignClickListener[] listeners;

	NativeLoadListener(NativeAdCache adLoader1, int[] pending1, Campaign[] campaigns1, Runnable runnable1, CampaignClickListener[] listeners1) {
		adLoader = adLoader1;
		pending = pending1;
		campaigns = campaigns1;
		runnable = runnable1;
		listeners = listeners1;
	}

	@Override
	public void onAdLoaded(List<Campaign> campaignList, int n) {
		TaskExecutor.runOnMainThread(false, new NativeLoadSuccess(this, campaignList));
	}

	@Override
	public void onAdLoadError(String s) {
		TaskExecutor.runOnMainThread(false, new NativeLoadFailure(this));
	}

	@Override
	public void onAdClick(Campaign campaign) {
		TaskExecutor.runOnMainThread(false, new ClickForwardTask(this, campaign));
	}

	@Override
	public void onAdFramesLoaded(List<Frame> frames) {
	}
}
