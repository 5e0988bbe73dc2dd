/*
 * Forms two fall-through chains, one for success and one for failure, so an implementor that
 * overrides any one name still receives every call entering that chain above it. Both chains end
 * in empty methods, so an outcome nobody overrides is silently ignored. An override in the middle
 * stops the chain there unless it calls the default itself.
 */
package com.valrora.baca.util;

import java.io.File;

/**
 * Result of a BitmapLoader download or save, on the main thread. BitmapLoader calls onFileLoaded
 * or onLoadFailed; a callback overrides whichever name it uses, and each default passes the call
 * on to the next name.
 */
public interface ImageLoadCallback {
    default void onFileLoaded(File file) {
        onSaved(file);
    }

    default void onSaved(File file) {
        onFileReady(file);
    }

    default void onFileReady(File file) {
    }

    default void onLoadFailed() {
        onFailed();
    }

    default void onFailed() {
        onFileFallback();
    }

    default void onFileFallback() {
    }
}
