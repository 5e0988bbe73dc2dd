/*
 * Script calls split into two kinds: the installed checks answer at once from the package manager,
 * while share and login only post a task and return, since they start activities and may touch the
 * WebView. The posted tasks read the fragment's url and mWebView at the moment they run, not when
 * the script called. Method names such as facebokShare are what the page's script calls, so
 * renaming one breaks the page.
 */
package com.valrora.baca.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.webkit.JavascriptInterface;

import com.valrora.baca.activity.LoginActivity;
import com.valrora.baca.app.BacaApp;
import com.valrora.baca.network.ApiClient;
import com.valrora.baca.model_helper.AccountHelper;
import com.valrora.baca.util.TaskExecutor;

/**
 * The "Android" object of the banner page's script (see BannerWebViewClient): it tells whether
 * Facebook and Twitter are installed, shares the page to them, and opens the app's sign-in, after
 * which the page is loaded again with the account's headers. Script calls arrive off the main
 * thread, so the work is posted to it.
 */
class BannerJsInterface {
    /**
     * Supplies url, mWebView and isAdded() to the posted tasks.
     */
    final BannerWebViewFragment fragment;
    /**
     * Used only to start the share intent.
     */
    final Activity activity;

    BannerJsInterface(BannerWebViewFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @JavascriptInterface
    public boolean facebookInstalled() {
        // Uses the same package name that facebokShare targets, so the script can check for the
        // app before offering that share.
        return isInstalled("com.facebook.katana");
    }

    @JavascriptInterface
    public boolean twitterInstalled() {
        return isInstalled("com.twitter.android");
    }

    @JavascriptInterface
    public void facebokShare() {
        share("com.facebook.katana");
    }

    @JavascriptInterface
    public void twitterShare() {
        share("com.twitter.android");
    }

    @JavascriptInterface
    public void facebookLogin() {
        login();
    }

    @JavascriptInterface
    public void twitterLogin() {
        login();
    }

    @JavascriptInterface
    public void googleLogin() {
        login();
    }

    /**
     * All three login entries end here, so the provider the script asked for is not passed on;
     * LoginActivity alone decides how the user signs in.
     */
    private void login() {
        TaskExecutor.runOnMainThread(false, new Runnable() {
            @Override
            public void run() {
                // The posted task may run after the fragment has been removed; in that case no
                // sign-in screen is started for it.
                if (!fragment.isAdded()) {
                    return;
                }
                LoginActivity.start(fragment, new LoginActivity.OnLoginResultListener() {
                    @Override
                    public void onLoginComplete() {
                        // The WebView may have been destroyed while the sign-in screen was open,
                        // so the reload happens only if it still exists, and it sends the headers
                        // built from the account that is now signed in.
                        if (fragment.mWebView != null) {
                            fragment.mWebView.loadUrl(fragment.url, ApiClient.buildHeaders(AccountHelper.getInstance().getAccount()));
                        }
                    }
                });
            }
        });
    }

    /**
     * setPackage limits the send intent to the one app; the shared text is the page URL, not the
     * page content.
     */
    private void share(final String packageName) {
        TaskExecutor.runOnMainThread(false, new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.setPackage(packageName);
                intent.putExtra(Intent.EXTRA_TEXT, fragment.url);
                // If that app is missing or cannot take ACTION_SEND, startActivity throws, the
                // exception is dropped and the tap does nothing.
                try {
                    activity.startActivity(intent);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Static and based on the application object, so it answers even when the fragment is
     * detached.
     */
    private static boolean isInstalled(String packageName) {
        try {
            // With flags 0 only presence is checked; an uninstalled package throws
            // NameNotFoundException, which is the only signal used.
            BacaApp.getApplication().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
