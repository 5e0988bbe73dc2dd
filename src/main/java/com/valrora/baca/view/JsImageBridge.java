/*
 * JavaScript bridge whose onImgClickListener method, callable from page script, forwards a clicked
 * image URL to the WebView's image click listener when one is set.
 */
package com.valrora.baca.view;

import android.webkit.JavascriptInterface;

class JsImageBridge {
    final BacaWebView webView;

    JsImageBridge(BacaWebView webView) {
        this.webView = webView;
    }

    @JavascriptInterface
    public void onImgClickListener(String imageUrl) {
        if (webView.imageClickListener != null) {
            webView.imageClickListener.onImageClick(imageUrl);
        }
    }
}
