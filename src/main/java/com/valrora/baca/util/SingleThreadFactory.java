/*
 * Creates threads for a single-thread pool, all with one fixed name, inheriting daemon status and
 * priority from the creator.
 */
package com.valrora.baca.util;

import java.util.concurrent.ThreadFactory;

/**
 * The name "SingleTask" labels pool threads in stack traces.
 */
final class SingleThreadFactory implements ThreadFactory {
    SingleThreadFactory() {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "SingleTask");
    }
}
