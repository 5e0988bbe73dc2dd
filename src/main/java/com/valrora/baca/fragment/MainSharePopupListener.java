package com.valrora.baca.fragment;

import com.valrora.baca.item.NewsItem;
import com.valrora.baca.util.EventListener;

class MainSharePopupListener implements EventListener {

    final MainFragmentForBigIcon fragment;

    MainSharePopupListener(MainFragmentForBigIcon fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(Object result) {
        // Results that are not a NewsItem are ignored, so only news items open the share popup.
        if (!(result instanceof NewsItem)) {
            return;
        }

        fragment.showSharePopup((NewsItem) result);
    }
}
