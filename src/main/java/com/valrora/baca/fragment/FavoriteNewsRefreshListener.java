package com.valrora.baca.fragment;

import com.valrora.baca.model_helper.ChangeListener;

/**
 * Reloads the favorites view whenever the favorite data changes.
 */
class FavoriteNewsRefreshListener implements ChangeListener {
    final FavoriteNewsListFragment fragment;

    FavoriteNewsRefreshListener(FavoriteNewsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDataChanged() {
        fragment.loadFavorites();
    }
}
