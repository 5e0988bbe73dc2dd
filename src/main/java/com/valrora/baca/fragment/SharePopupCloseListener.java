/*
 * Calls the main fragment's showSharePopup with the stored item when the share popup closes. The
 * cast holds because ShareItemCallback only creates this listener after its instanceof check.
 */
package com.valrora.baca.fragment;

import com.valrora.baca.item.NewsItem;
import com.valrora.baca.view.ShareListener;

class SharePopupCloseListener implements ShareListener {
    final ShareItemCallback shareCallback;
    final Object result;

    SharePopupCloseListener(ShareItemCallback shareCallback, Object result) {
        this.shareCallback = shareCallback;
        this.result = result;
    }

    @Override
    public void onClose() {
        shareCallback.fragment.showSharePopup((NewsItem) result);
    }
}
