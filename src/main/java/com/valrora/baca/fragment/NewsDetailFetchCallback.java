/*
 * Puts fetched article content into the detail content view. A failure or a null detail shows a
 * load error. A success that arrives after the content view is null is dropped without any
 * message. The news id is not compared with the shown one.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.cache.NewsDetailLoadCallback;
import com.valrora.baca.item.NewsDetail;
import com.valrora.baca.util.ActivityUtil;

class NewsDetailFetchCallback implements NewsDetailLoadCallback {
    final NewsDetailFragment fragment;

    NewsDetailFetchCallback(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFetched(long newsId, boolean success, NewsDetail item) {
        if (success && item != null) {
            if (fragment.contentView != null) {
                fragment.contentView.setContent(item.getContent());
            }
        } else {
            ActivityUtil.showLoadError();
        }
    }
}
