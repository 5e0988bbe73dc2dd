package com.valrora.baca.util;

import java.util.concurrent.ThreadFactory;

/**
 * The name "ImageLoadTask" labels pool threads in stack traces.
 */
final class ImageLoadQueue implements ThreadFactory {
    ImageLoadQueue() {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "ImageLoadTask");
    }
}
