package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API's player interface (the API was never published on
 * the registry). No player is ever created here, since the service check reports the service
 * missing; the app only names these types.
 */
public interface YouTubePlayer {
    int getCurrentTimeMillis();

    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    interface OnInitializedListener {
    }
}
