/*
 * Runs later to hand an advertisement link's news id and its full link text to LauncherFragment;
 * it only stores them in pendingId and pendingUrl, and the launcher decides when to act on them.
 */
package com.valrora.baca.fragment;

import android.net.Uri;

/**
 * Keeps the news id of an advertisement link (baca://advertisement/news/{id}) so that the launcher
 * opens that news once it leads on to the main screen.
 */
class AdvertisementCallback implements Runnable {
    final LauncherFragment fragment;
    final long newsId;
    final Uri targetUri;

    AdvertisementCallback(LauncherFragment fragment, long newsId, Uri targetUri) {
        this.fragment = fragment;
        this.newsId = newsId;
        this.targetUri = targetUri;
    }

    @Override
    public void run() {
        // Both fields are overwritten, so a later link replaces an earlier one that has not been
        // opened yet.
        fragment.pendingId = newsId;
        fragment.pendingUrl = targetUri.toString();
    }
}
