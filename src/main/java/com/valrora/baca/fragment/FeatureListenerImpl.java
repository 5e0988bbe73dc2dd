/*
 * Built by MainFragmentForBigIcon; each onChanged call runs refreshBottomBar on that fragment, the
 * same method CategoryRefreshListenerImpl calls after a refresh.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.model_helper.OnCategoryChangeListener;

/**
 * Rebuilds the bottom bar when the enabled categories change, since they decide its tabs.
 */
class FeatureListenerImpl implements OnCategoryChangeListener {
    final MainFragmentForBigIcon fragment;

    FeatureListenerImpl(MainFragmentForBigIcon fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        fragment.refreshBottomBar();
    }
}
