/*
 * Subclass of AdvertisementCallback that adds no behaviour: it passes the launcher fragment, news
 * id and target uri straight to the parent constructor.
 */
package com.valrora.baca.fragment;

import android.net.Uri;

/**
 * Keeps the news id of a web link (http://newsportal.example/{id}) so that the launcher opens that
 * news once it leads on to the main screen, as for an advertisement link.
 */
class WebLinkCallback extends AdvertisementCallback {
    WebLinkCallback(LauncherFragment fragment, long newsId, Uri targetUri) {
        super(fragment, newsId, targetUri);
    }
}
