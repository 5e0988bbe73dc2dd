/*
 * Drives the WebView fragment's progress bar from page load progress: it hides the bar at 100, and
 * otherwise shows it and sets it to the new value.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 处理 WebView 的加载进度
 */
class WebProgressListener extends WebChromeClient {
    final WebViewFragment fragment;

    WebProgressListener(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    public void onProgressChanged(WebView view, int newProgress) {

        /**
         * 加载完成, 隐藏进度条, 否则, 更新进度条
         */
        if (newProgress == 100) {
            fragment.mProgressBar.setVisibility(View.GONE);
        } else {

            // A new load after a finished one, for example progress 10 after 100, shows again the
            // bar that was hidden at 100.
            if (fragment.mProgressBar.getVisibility() == View.GONE) {
                fragment.mProgressBar.setVisibility(View.VISIBLE);
            }

            fragment.mProgressBar.setProgress(newProgress);
        }

        // The base WebChromeClient handler still runs after the bar is updated.
        super.onProgressChanged(view, newProgress);
    }
}
