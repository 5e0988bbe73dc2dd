/*
 * Built by MainFragmentForBigIcon; every onBannerChanged call runs updateRedDots on that same
 * fragment and does nothing else.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.model_helper.BannerListener;

/**
 * Redraws the red dots when banners or notices change.
 */
class BannerListenerImpl implements BannerListener {
    final MainFragmentForBigIcon fragment;

    BannerListenerImpl(MainFragmentForBigIcon fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBannerChanged() {
        fragment.updateRedDots();
    }
}
