/*
 * Built by MainFragmentForBigIcon; each onRefreshed call runs refreshBottomBar on that fragment,
 * the same method FeatureListenerImpl calls when categories change.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.model_helper.OnCategoryRefreshListener;

/**
 * Rebuilds the bottom bar once the categories have been refreshed from the server.
 */
class CategoryRefreshListenerImpl implements OnCategoryRefreshListener {
    final MainFragmentForBigIcon fragment;

    CategoryRefreshListenerImpl(MainFragmentForBigIcon fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshed() {
        fragment.refreshBottomBar();
    }
}
