/*
 * Carries one URL onto the main thread so the fragment's openLink runs there; each task holds a
 * single link and nothing else.
 */
package com.valrora.baca.fragment;

/**
 * A URL that the banner page requested, offered to the fragment's openLink on the main thread.
 */
class BannerLinkTask implements Runnable {
    final BannerWebViewFragment fragment;
    final String url;

    BannerLinkTask(BannerWebViewFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        fragment.openLink(url);
    }
}
