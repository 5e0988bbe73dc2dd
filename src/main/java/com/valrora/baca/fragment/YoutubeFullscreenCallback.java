/*
 * Copies each fullscreen change reported by the YouTube player into the detail fragment's
 * isFullscreen flag, so the flag holds the latest reported state.
 */
package com.valrora.baca.fragment;

import com.google.android.youtube.player.YouTubePlayer;

class YoutubeFullscreenCallback implements YouTubePlayer.OnFullscreenListener {
    final NewsDetailFragment fragment;

    YoutubeFullscreenCallback(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFullscreen(boolean isFullscreen) {
        fragment.isFullscreen = isFullscreen;
    }
}
