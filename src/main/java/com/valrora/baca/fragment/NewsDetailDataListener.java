/*
 * Keeps the ad binding from a successful load on the detail fragment. Failed loads and null
 * bindings leave any earlier binding in place.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.model_helper.AdBinding;
import com.valrora.baca.model_helper.AdBindingListener;

class NewsDetailDataListener implements AdBindingListener {
    final NewsDetailFragment fragment;

    NewsDetailDataListener(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataLoaded(boolean success, AdBinding binding) {
        if (success) {
            if (binding != null) {
                fragment.adBinding = binding;
            }
        }
    }
}
