/*
 * Receives the result of AppLinkData's deferred fetch and passes it unchanged to
 * LauncherFragment.handleWebLink. The launch time and activity are kept in fields when the
 * callback is built, but this method reads only the fragment, so the fragment's own code does all
 * the work.
 */
package com.valrora.baca.fragment;

import android.app.Activity;

import com.facebook.applinks.AppLinkData;

/**
 * Receives the deferred app link. A web link found there is handled like one in the launch intent.
 */
class AppLinkCallback implements AppLinkData.CompletionHandler {
    final LauncherFragment fragment;
    final long startTime;
    final Activity activity;

    AppLinkCallback(LauncherFragment fragment, long startTime, Activity activity) {
        this.fragment = fragment;
        this.startTime = startTime;
        this.activity = activity;
    }

    @Override
    public void onDeferredAppLinkDataFetched(AppLinkData appLinkData) {
        // handleWebLink ignores null data and posts what it finds to the main thread.
        fragment.handleWebLink(appLinkData);
    }
}
