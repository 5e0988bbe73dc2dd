/*
 * Runs when a page load of favourites finishes: it always stops the list's loading footer, and it
 * shows a failure tip only when the load failed.
 */
package com.valrora.baca.adapter;

import com.valrora.baca.model_helper.FavoriteListCallback;
import com.valrora.baca.util.ActivityUtil;

/**
 * End of loading the next page of favourites: the footer spinner goes; the new rows come through
 * the fragment's change listener.
 */
class FavoriteListLoadCallback implements FavoriteListCallback {
    final FavoriteNewsListAdapter adapter;

    FavoriteListLoadCallback(FavoriteNewsListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onNewsLoaded(boolean succeeded, int errCode) {
        adapter.listView.finishLoading();
        if (!succeeded) {
            ActivityUtil.showFailureTip();
        }
    }
}
