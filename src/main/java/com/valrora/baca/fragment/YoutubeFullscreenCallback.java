package com.valrora.baca.fragment;

import com.google.android.youtube.player.e;

class YoutubeFullscreenCallback implements e {
    final NewsDetailFragment fragment;

    YoutubeFullscreenCallback(NewsDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(boolean isFullscreen) {
        // Keeps the fragment's isFullscreen flag equal to the value passed in.
        fragment.isFullscreen = isFullscreen;
    }
}
