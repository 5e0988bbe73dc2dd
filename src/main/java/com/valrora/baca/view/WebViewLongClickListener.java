/*
 * Long-press handler for the article WebView that posts the image URL on the save-image-window
 * event when the pressed element is an image. Returning false leaves the long press to the
 * WebView's default handling.
 */
package com.valrora.baca.view;

import android.view.View;
import android.webkit.WebView;

import com.valrora.baca.util.AppEvent;

class WebViewLongClickListener implements View.OnLongClickListener {
    final BacaWebView webView;

    WebViewLongClickListener(BacaWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean onLongClick(View v) {
        try {
            WebView webView = (WebView) v;
            WebView.HitTestResult hitTestResult = webView.getHitTestResult();
            if (hitTestResult.getType() == WebView.HitTestResult.IMAGE_TYPE) {
                String imgUrl = hitTestResult.getExtra();
                AppEvent.EVENT_SHOW_SAVE_IMAGE_WINDOW.post(imgUrl);
            }
        } catch (Throwable ignore) {
        }

        return false;
    }
}
