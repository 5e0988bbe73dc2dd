/*
 * Toggles one progress view from WebView page events: visible when a page starts loading, gone
 * when it finishes.
 */
package com.valrora.baca.adapter;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web player of a video row: the row's progress bar shows while the player page loads.
 */
class VideoProgressWebViewClient extends WebViewClient {
    final View progress;

    VideoProgressWebViewClient(View progress) {
        this.progress = progress;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // The WebViewClient defaults run before the view changes, so subclasses keep the base page
        // handling.
        super.onPageStarted(view, url, favicon);
        progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // GONE rather than INVISIBLE, so the bar also gives up its layout space once the page is
        // shown.
        progress.setVisibility(View.GONE);
    }
}
