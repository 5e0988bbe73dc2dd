/*
 * Refreshes the detail fragment with newly loaded news only when the load succeeded, the item is
 * not null and the fragment is still added. The news id and load mode are not checked.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.item.NewsItem;
import com.valrora.baca.model_helper.NewsFetchCallback;

class NewsDetailLoadListener implements NewsFetchCallback {
    final NewsDetailFragment fragment;

    NewsDetailLoadListener(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNewsLoaded(long newsId, boolean success, NewsItem item, int loadMode) {
        if (success && fragment.isAdded() && item != null) {
            NewsDetailFragment.refreshNews(fragment, item);
        }
    }
}
