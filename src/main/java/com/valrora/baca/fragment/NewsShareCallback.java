package com.valrora.baca.fragment;

import com.valrora.baca.item.NewsItem;
import com.valrora.baca.view.ShareListener;

/**
 * 新闻直接分享
 */
class NewsShareCallback implements ShareListener {

    final NewsSharePopupListener outer;

    final Object data;

    NewsShareCallback(NewsSharePopupListener outer, Object data) {
        this.outer = outer;
        this.data = data;
    }

    @Override
    public void onShare() {
        // The cast holds for NewsSharePopupListener, which passes data only after an instanceof
        // NewsItem check.
        outer.fragment.showSharePopup((NewsItem) data);
    }
}
