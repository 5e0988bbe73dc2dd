/*
 * init turns on JavaScript, installs BacaWebViewClient, exposes JsImageBridge to the page and sets
 * the long-press listener, each given this view. setContent loads HTML with the assets folder as
 * its base. The package-visible listener fields and handleUrl let those helpers reach the
 * listeners, any of which may be null.
 */
package com.valrora.baca.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Web view that shows a news body given as HTML. Taps on images go to imageClickListener (through
 * the page script and JsImageBridge), a long press on an image offers to save it, and links go to
 * linkClickListener instead of loading inside the body.
 */
public class BacaWebView extends WebView {

    /**
     * Told when the body page has finished loading.
     */
    public interface OnPageFinishedListener {
        void onPageFinished();
    }

    /**
     * Opens a link tapped in the body; true when it was taken care of.
     */
    public interface OnLinkClickListener {
        boolean onLinkClick(String url);
    }

    OnPageFinishedListener pageFinishedListener;
    ImageClickListener imageClickListener;
    private OnLinkClickListener linkClickListener;

    public BacaWebView(Context context) {
        super(context);
        init();
    }

    public BacaWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setDefaultTextEncodingName("utf-8");
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setWebViewClient(new BacaWebViewClient(this));
        // The page script reaches the bridge under the global name imagelistener, so that exact
        // name must match the script.
        addJavascriptInterface(new JsImageBridge(this), "imagelistener");
        setOnLongClickListener(new WebViewLongClickListener(this));
    }

    public void setContent(String html) {
        // The assets base lets the HTML load bundled files by relative path; null HTML shows an
        // empty page instead of failing.
        loadDataWithBaseURL("file:///android_asset/", html == null ? "" : html, "text/html", "utf-8", null);
    }

    public void setOnPageFinishedListener(OnPageFinishedListener listener) {
        this.pageFinishedListener = listener;
    }

    public void setImageClickListener(ImageClickListener listener) {
        this.imageClickListener = listener;
    }

    public void setOnLinkClickListener(OnLinkClickListener listener) {
        this.linkClickListener = listener;
    }

    boolean handleUrl(String url) {
        // With no listener set the result is false, the same as a listener declining the link.
        return linkClickListener != null && linkClickListener.onLinkClick(url);
    }
}
