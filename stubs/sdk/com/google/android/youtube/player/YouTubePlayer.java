package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API's player interface (the API was never published on
 * the registry). No player is ever created here: the service check and YouTubePlayerView report
 * the service missing, so the app plays videos in its web view instead.
 */
public interface YouTubePlayer {
    int getCurrentTimeMillis();

    void release();

    void setFullscreen(boolean fullscreen);

    void setShowFullscreenButton(boolean show);

    void setFullscreenControlFlags(int flags);

    void setOnFullscreenListener(OnFullscreenListener listener);

    void loadVideo(String videoId);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    /**
     * Empty here; the API's Provider declares initialize(String, OnInitializedListener).
     */
    interface Provider {
    }

    interface OnFullscreenListener {
        void onFullscreen(boolean isFullscreen);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    enum ErrorReason {
        /**
         * The API's enum lists many more reasons.
         */
        UNKNOWN
    }
}
