/*
 * WebView client for the hidden page loader. It keeps every navigation inside the WebView and
 * answers media-file requests with its own image response, so the WebView does not fetch them,
 * except when the request is for the page URL itself. Both shouldInterceptRequest overloads apply
 * the same rule: one for the request-object API, one for the older string API.
 */
package com.valrora.baca.view;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrora.baca.util.CommonUtils;

@SuppressWarnings("NullableProblems")
class InvisibleWebViewClient extends WebViewClient {
    final BacaInvisibleWebView webView;

    InvisibleWebViewClient(BacaInvisibleWebView webView) {
        super();
        this.webView = webView;
    }

    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every URL itself instead of handing it off.
        return false;
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("NewApi")
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A request without a URL cannot be checked, so default handling applies.
        if (request == null || request.getUrl() == null) {
            return super.shouldInterceptRequest(view, request);
        }

        String imageUrl = request.getUrl().toString();
        // The page URL is exempt. For example, a .jpg referenced inside the page gets the
        // substitute response, while the same URL loaded as pageUrl goes through.
        if (!imageUrl.equals(webView.pageUrl) && CommonUtils.hasMediaFileExtension(imageUrl)) {
            // Returning a response object here stops the WebView from loading the resource itself;
            // the body stream given is null.
            return new WebResourceResponse("image/png", "UTF-8", null);
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // Null or empty URLs go to default handling, the same way a missing URL does in the
        // overload above.
        if (TextUtils.isEmpty(url)) {
            return super.shouldInterceptRequest(view, url);
        }

        if (!url.equals(webView.pageUrl) && CommonUtils.hasMediaFileExtension(url)) {
            return new WebResourceResponse("image/png", "UTF-8", null);
        }

        return super.shouldInterceptRequest(view, url);
    }
}
