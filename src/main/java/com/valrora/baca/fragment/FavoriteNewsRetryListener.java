/*
 * Handles the extra page requested when the first favorite load came back empty, reaching the
 * fragment through the data listener that created it.
 */
package com.valrora.baca.fragment;

import android.view.View;

import com.valrora.baca.model_helper.FavoriteListCallback;
import com.valrora.baca.util.ActivityUtil;

class FavoriteNewsRetryListener implements FavoriteListCallback {
    final FavoriteNewsDataListener parent;

    FavoriteNewsRetryListener(FavoriteNewsDataListener parent) {
        this.parent = parent;
    }

    @Override
    public void onNewsLoaded(boolean succeeded, int errCode) {
        // Called first on every outcome, since the data listener left the refresh open on this
        // path.
        parent.fragment.mFavoriteNewsList.finishRefresh();

        if (succeeded) {
            if (parent.fragment.favoriteManager.getNewsList().size() > 0) {
                parent.fragment.mFavoriteNewsList.setVisibility(View.VISIBLE);
                parent.fragment.mNoNewsTag.setVisibility(View.GONE);
                parent.fragment.loadFavorites();
            } else {
                // Unlike the data listener, no further page is requested, so an empty second page
                // ends on the no-news tag.
                parent.fragment.mFavoriteNewsList.setVisibility(View.GONE);
                parent.fragment.mNoNewsTag.setVisibility(View.VISIBLE);
            }
        } else {
            parent.fragment.mFavoriteNewsList.setVisibility(View.GONE);
            parent.fragment.mNoNewsTag.setVisibility(View.VISIBLE);
            ActivityUtil.showFailureTip();
        }
    }
}
