package com.valrora.baca.fragment;

import com.valrora.baca.model_helper.OnCategoryRefreshListener;

/**
 * Rebuilds the bottom bar once the categories have been refreshed from the server.
 */
class SettingListenerImpl implements OnCategoryRefreshListener {
    final MainFragmentForBigIcon fragment;

    SettingListenerImpl(MainFragmentForBigIcon fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefreshed() {
        fragment.refreshBottomBar();
    }
}
