/*
 * Runnable that holds one url fixed at construction and passes it to the fragment's openLink when
 * it runs.
 */
package com.valrora.baca.fragment;

/**
 * A URL that the web page requested, offered to the fragment's openLink on the main thread.
 */
class WebViewLinkTask implements Runnable {
    final WebViewFragment fragment;
    final String url;

    WebViewLinkTask(WebViewFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        fragment.openLink(url);
    }
}
