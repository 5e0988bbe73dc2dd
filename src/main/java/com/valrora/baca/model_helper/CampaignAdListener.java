/*
 * Native-ad listener that ignores load and frame events. It forwards each click, with its
 * campaign, to a CampaignForwardTask posted through TaskExecutor.runOnMainThread.
 */
package com.valrora.baca.model_helper;

import com.valrora.baca.util.TaskExecutor;
import com.mobvista.msdk.out.Campaign;
import com.mobvista.msdk.out.Frame;
import com.mobvista.msdk.out.MvNativeHandler;

import java.util.List;

/**
 * Listener of the handler an IndexedAdBinder registers its row with: only clicks matter, and they
 * go to the binder's click slot on the main thread.
 */
class CampaignAdListener implements MvNativeHandler.NativeAdListener {
	/**
	 * Package-visible; the forward task is handed this listener, not the binder itself.
	 */
	final IndexedAdBinder binder;

	CampaignAdListener(IndexedAdBinder binder) {
		this.binder = binder;
	}

	@Override
	public void onAdLoaded(List<Campaign> campaigns, int template) {
	}

	@Override
	public void onAdLoadError(String message) {
	}

	@Override
	public void onAdClick(Campaign campaign) {
		TaskExecutor.runOnMainThread(false, new CampaignForwardTask(this, campaign));
	}

	@Override
	public void onAdFramesLoaded(List<Frame> frames) {
	}
}
