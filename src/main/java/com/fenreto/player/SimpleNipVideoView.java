/*
 * A FrameLayout that takes player calls for source, listeners, title, size and full-screen mode
 * and ignores them, keeping no state and needing no call order.
 */
package com.fenreto.player;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import playback.PlayListener;
import datasource.SourceListener;

/**
 * Player view whose playback methods are all no-ops.
 */
public class SimpleNipVideoView extends FrameLayout {

    /**
     * Only the Context constructor exists, so layout XML inflation cannot create this view.
     */
    public SimpleNipVideoView(@NonNull Context context) {
        super(context);
    }

    public void play() {
    }

    public void pause() {
    }

    /**
     * The callback is never invoked.
     */
    public void setDataSource(String source, SourceListener callback) {
    }

    public void release() {
    }

    public void setPlayListener(PlayListener listener) {
    }

    public void setTitle( String title) {
    }

    public void setVideoSize(int width, int height) {
    }

    public void setFullScreenPro(boolean enable) {
    }
}
