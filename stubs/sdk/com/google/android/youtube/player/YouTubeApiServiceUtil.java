package com.google.android.youtube.player;

import android.content.Context;

/**
 * Stand-in for the YouTube Android Player API's service check (the API was never published on the
 * registry). There is no YouTube player service here, so it always answers SERVICE_MISSING and
 * the app takes its web-player path.
 */
public class YouTubeApiServiceUtil {
    public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context) {
        return YouTubeInitializationResult.SERVICE_MISSING;
    }
}
