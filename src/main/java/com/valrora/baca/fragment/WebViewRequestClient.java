/*
 * WebViewClient for the web view fragment. It posts each intercepted resource URL to a
 * WebViewLinkTask on the main thread, choosing the string or request overload by SDK level. It
 * also clears shouldFinishOnOpen and routes navigation through the fragment's openLink. Resource
 * responses still come from the base handlers.
 */
package com.valrora.baca.fragment;

import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrora.baca.util.TaskExecutor;

/**
 * 网页请求URL处理
 */

class WebViewRequestClient extends WebViewClient {
    final WebViewFragment fragment;

    WebViewRequestClient(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * SDK版本低于21，这里拦截URL
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // On API 21 and up, the base request overload forwards to this string overload, so this
        // check keeps each URL from being posted twice.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            TaskExecutor.runOnMainThread(false, new WebViewLinkTask(fragment, url));
        }
        // WebView calls shouldInterceptRequest on a background thread, so openLink is posted to
        // the UI thread.
        return super.shouldInterceptRequest(view, url);
    }

    /**
     * SDK版本不低于21，这里拦截URL
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A null request or URL is skipped rather than posted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && request != null && request.getUrl() != null) {
            TaskExecutor.runOnMainThread(false, new WebViewLinkTask(fragment, request.getUrl().toString()));
        }
        return super.shouldInterceptRequest(view, request);
    }

    /**
     * 清除标记后交给 openLink 处理
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The flag is cleared on every navigation, before openLink runs and whatever it returns.
        fragment.shouldFinishOnOpen = false;
        // openLink's result tells the WebView whether the navigation was handled, in which case
        // the WebView does not load it itself.
        return fragment.openLink(url);
    }

    /**
     * 清除标记后，SDK版本不低于21时交给 openLink 处理
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        fragment.shouldFinishOnOpen = false;
        // Below API 21 this falls back to the base handler, although the flag has already been
        // cleared.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ?
                fragment.openLink(request.getUrl().toString()) :
                super.shouldOverrideUrlLoading(view, request);
    }
}
