/*
 * Rebuilds the humor news home fragment's tabs each time a category change is reported, with no
 * filtering of its own.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.model_helper.OnCategoryChangeListener;

class HumorRefreshListener implements OnCategoryChangeListener {
    final HumorNewsHomeFragment fragment;

    HumorRefreshListener(HumorNewsHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged() {
        fragment.updateTabs();
    }
}
