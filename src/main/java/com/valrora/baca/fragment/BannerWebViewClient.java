/*
 * Routes a banner WebView's navigations to the banner fragment and, after each page load, injects
 * a script that rewires share and login buttons to call a JavaScript bridge named Android. Both
 * shouldInterceptRequest overloads post a BannerLinkTask carrying the requested URL to the main
 * thread. Both shouldOverrideUrlLoading overloads call the fragment's openLink directly and return
 * its answer. The one fragment reference is shared by every callback, and each navigation clears
 * its canFinish flag before openLink runs.
 */
package com.valrora.baca.fragment;

import android.os.Build;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.valrora.baca.util.TaskExecutor;

class BannerWebViewClient extends WebViewClient {
    /**
     * Set once in the constructor; every callback reads or writes state on this fragment.
     */
    final BannerWebViewFragment fragment;

    BannerWebViewClient(BannerWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url)
    {
        // The platform's default request overload passes the URL on to this string overload, so
        // the SDK checks here and below keep one BannerLinkTask per request on any level.
        if (Build.VERSION.SDK_INT < 21) {
            TaskExecutor.runOnMainThread(false, new BannerLinkTask(fragment, url));
        }

        // This runs on a background thread, so openLink is posted to the UI thread and its result
        // is not waited for: the resource still loads normally.
        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A null request or URL posts nothing but still falls through to the default handling.
        if (Build.VERSION.SDK_INT >= 21 && request != null && request.getUrl() != null) {
            TaskExecutor.runOnMainThread(false, new BannerLinkTask(fragment, request.getUrl().toString()));
        }

        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        fragment.canFinish = false;
        // Returning openLink's result follows the WebViewClient contract: true means the app took
        // the URL and the WebView does not load it, false lets the WebView load it.
        return fragment.openLink(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        fragment.canFinish = false;
        // Below SDK 21 the default handling decides; otherwise the request's URL is turned into a
        // string for openLink.
        return (Build.VERSION.SDK_INT < 21) ? super.shouldOverrideUrlLoading(view, request)
                : fragment.openLink(request.getUrl().toString());
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // The script runs after every finished page, so the buttons are rewired again on each
        // load; it needs the page to expose an object named Android with the methods it calls.
        super.onPageFinished(view, url);

        // Cloning a node and swapping it in drops listeners added by the page, so only the native
        // onclick runs. Returning false suppresses the default action. The Facebook and Twitter
        // login buttons are not cloned; only their onclick is replaced. A button the page lacks is
        // skipped, so the others are still wired.
        view.loadUrl(
                "javascript: (function() {\n" +
                "    var facebookShare = document.getElementById(\"share_facebook\");\n" +
                "    var inApp = Android.facebookInstalled();\n" +
                "    if (inApp && facebookShare) {\n" +
                "        var old_element = document.getElementById(\"share_facebook\");\n" +
                "        var new_element = old_element.cloneNode(true);\n" +
                "        old_element.parentNode.replaceChild(new_element, old_element);\n" +
                "        new_element.onclick = function() {\n" +
                "            Android.facebokShare();\n" +
                "            return false;\n" +
                "        }\n" +
                "    };\n" +

                "    var twitterShare = document.getElementById(\"share_twitter\");\n" +
                "    var inApp = Android.twitterInstalled();\n" +
                "    if (inApp && twitterShare) {\n" +
                "        var old_element = document.getElementById(\"share_twitter\");\n" +
                "        var new_element = old_element.cloneNode(true);\n" +
                "        old_element.parentNode.replaceChild(new_element, old_element);\n" +
                "        new_element.onclick = function() {\n" +
                "            Android.twitterShare();\n" +
                "            return false;\n" +
                "        }\n" +
                "    };\n" +

                "    var facebookLogin = document.getElementById(\"Facebook\");\n" +
                "    if (facebookLogin) facebookLogin.onclick = function() {\n" +
                "        Android.facebookLogin();\n" +
                "        return false;\n" +
                "    };\n" +

                "    var twitterLogin = document.getElementById(\"Twitter\");\n" +
                "    if (twitterLogin) twitterLogin.onclick = function() {\n" +
                "        Android.twitterLogin();\n" +
                "        return false;\n" +
                "    };\n" +

                "    var old_element = document.getElementById(\"Google\");\n" +
                "    if (old_element) {\n" +
                "    var new_element = old_element.cloneNode(true);\n" +
                "    old_element.parentNode.replaceChild(new_element, old_element);\n" +
                "    new_element.onclick = function() {\n" +
                "        Android.googleLogin();\n" +
                "        return false;\n" +
                "    };\n" +
                "    }\n" +
                "})()"
        );

    }
}
