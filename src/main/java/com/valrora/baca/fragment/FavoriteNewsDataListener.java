/*
 * Handles the first result of loading favorite news. It shows the list when items arrived, asks
 * for one more page when the list is empty but more can load, and otherwise shows the no-news tag.
 * The follow-up page is handled by a FavoriteNewsRetryListener that points back here to reach the
 * fragment.
 */
package com.valrora.baca.fragment;

import android.view.View;

import com.valrora.baca.model_helper.FavoriteListCallback;
import com.valrora.baca.util.ActivityUtil;

class FavoriteNewsDataListener implements FavoriteListCallback {
    final FavoriteNewsListFragment fragment;

    FavoriteNewsDataListener(FavoriteNewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNewsLoaded(boolean succeeded, int errCode) {
        if (succeeded) {
            if (fragment.favoriteManager.getNewsList().size() > 0) {
                fragment.mFavoriteNewsList.finishRefresh();
                fragment.mFavoriteNewsList.setVisibility(View.VISIBLE);
                fragment.mNoNewsTag.setVisibility(View.GONE);
                fragment.loadFavorites();
            } else if (fragment.favoriteManager.canLoadMore()) {
                // finishRefresh is not called on this path; the retry listener calls it when the
                // next page answers.
                fragment.favoriteManager.loadMore(new FavoriteNewsRetryListener(this));
            } else {
                fragment.mFavoriteNewsList.finishRefresh();
                fragment.mFavoriteNewsList.setVisibility(View.GONE);
                fragment.mNoNewsTag.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.mFavoriteNewsList.finishRefresh();
            fragment.mFavoriteNewsList.setVisibility(View.GONE);
            fragment.mNoNewsTag.setVisibility(View.VISIBLE);
            ActivityUtil.showFailureTip();
        }
    }
}
