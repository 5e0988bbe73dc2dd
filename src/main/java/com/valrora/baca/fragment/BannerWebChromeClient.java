/*
 * WebView calls onProgressChanged with values from 0 to 100 while the banner page loads, and the
 * fragment's progress bar follows those values.
 */
package com.valrora.baca.fragment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Shows the banner page's load progress; the bar hides at 100.
 */
class BannerWebChromeClient extends WebChromeClient {
    final BannerWebViewFragment fragment;

    BannerWebChromeClient(BannerWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            fragment.mProgressBar.setVisibility(View.GONE);
        } else {
            // A new load after a finished one starts below 100 again, so the hidden bar is made
            // visible before its value is set.
            if (fragment.mProgressBar.getVisibility() == View.GONE) {
                fragment.mProgressBar.setVisibility(View.VISIBLE);
            }
            fragment.mProgressBar.setProgress(newProgress);
        }
        // The base call runs after the bar is updated on every path, including 100.
        super.onProgressChanged(view, newProgress);
    }
}
