/*
 * Configures the view once at construction and loads a requested URL, keeping it in pageUrl.
 * pageUrl changes only through loadPage; calling loadUrl directly leaves it as it was.
 */
package com.valrora.baca.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * Hidden web view that opens a news item's source page, so the source counts the visit. Images
 * and other media of that page are not fetched (see InvisibleWebViewClient).
 */
public class BacaInvisibleWebView extends WebView {
    String pageUrl;

    public BacaInvisibleWebView(Context context) {
        super(context);
        init();
    }

    public BacaInvisibleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        // The page itself still loads, but no image is fetched over the network.
        getSettings().setBlockNetworkImage(true);
        // The client is handed this view, so it can read the package-visible pageUrl.
        setWebViewClient(new InvisibleWebViewClient(this));
    }

    public void loadPage(String url) {
        // Set before loadUrl, so it already holds the requested URL when the client's callbacks
        // run.
        pageUrl = url;
        loadUrl(url);
    }
}
