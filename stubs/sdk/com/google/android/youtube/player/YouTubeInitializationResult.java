package com.google.android.youtube.player;

/**
 * Stand-in for the YouTube Android Player API's result codes (the API was never published on the
 * registry).
 */
public enum YouTubeInitializationResult {
    /**
     * Only two of the real API's result values.
     */
    SUCCESS,
    SERVICE_MISSING
}
