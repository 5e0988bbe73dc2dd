/*
 * Routes link clicks in the article WebView to the owning BacaWebView. After each page load, it
 * injects a script that loads a bundled settings file and calls its init function, then notifies
 * the owner's page-finished listener.
 */
package com.valrora.baca.view;

import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class BacaWebViewClient extends WebViewClient {
    final BacaWebView webView;

    BacaWebViewClient(BacaWebView webView) {
        super();
        this.webView = webView;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Both overloads delegate to handleUrl. The owner's return value decides whether the
        // WebView loads the URL itself (false) or the owner has taken it (true).
        return webView.handleUrl(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String url = request.getUrl().toString();
            return webView.handleUrl(url);
        } else {
            return super.shouldOverrideUrlLoading(view, request);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);

        try {
            // Appends a script element that points at the packaged asset. init() runs only after
            // that script has loaded. Any exception from loadUrl is swallowed so the listener call
            // below still happens.
            view.loadUrl("javascript:(function() { var script=document.createElement('script');script.type='text/javascript';" +
                    "script.src=\"file:///android_asset/javascript/webview_settings.js\";" +
                    "script.onload=function(){ " +
                    "init();" +
                    " };document.body.appendChild(script);})()");
        } catch (Exception e) {
            //ignore
        }

        // This runs as soon as the injection is requested, so it may fire before init() has run.
        if (webView.pageFinishedListener != null) {
            webView.pageFinishedListener.onPageFinished();
        }
    }
}
