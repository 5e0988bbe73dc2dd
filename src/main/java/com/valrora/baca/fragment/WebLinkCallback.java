package com.valrora.baca.fragment;

import android.net.Uri;

/**
 * Keeps the news id of a web link (http://newsportal.example/{id}) so that the launcher opens that
 * news once it leads on to the main screen.
 */
class WebLinkCallback implements Runnable {
    final LauncherFragment fragment;
    final long newsId;
    final Uri targetUri;

    WebLinkCallback(LauncherFragment fragment, long newsId, Uri targetUri) {
        this.fragment = fragment;
        this.newsId = newsId;
        this.targetUri = targetUri;
    }

    @Override
    public void run() {
        fragment.pendingId = newsId;
        fragment.pendingUrl = targetUri.toString();
    }
}
