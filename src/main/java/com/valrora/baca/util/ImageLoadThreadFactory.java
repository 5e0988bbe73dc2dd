/*
 * Creates threads for an image-loading pool, all with one fixed name; each new thread inherits
 * daemon status and priority from the thread that creates it.
 */
package com.valrora.baca.util;

import java.util.concurrent.ThreadFactory;

/**
 * The name "ImageLoadTask" labels pool threads in stack traces.
 */
final class ImageLoadThreadFactory implements ThreadFactory {
    ImageLoadThreadFactory() {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "ImageLoadTask");
    }
}
