/*
 * Share handler for the like-share popup: it reopens the fragment's share popup for the same news
 * item that created this callback.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.item.NewsItem;
import com.valrora.baca.view.ShareListener;

/**
 * 新闻直接分享
 */
class NewsShareCallback implements ShareListener {

    final NewsSharePopupListener popupListener;

    final Object data;

    NewsShareCallback(NewsSharePopupListener popupListener, Object data) {
        this.popupListener = popupListener;
        this.data = data;
    }

    @Override
    public void onShare() {
        // data is cast without a check; NewsSharePopupListener creates this callback only after
        // its instanceof NewsItem test.
        popupListener.fragment.showSharePopup((NewsItem) data);
    }
}
