/*
 * Creates threads for a disk-cache pool, all with one fixed name; each new thread inherits daemon
 * status and priority from the thread that creates it.
 */
package com.valrora.baca.util;

import java.util.concurrent.ThreadFactory;

/**
 * The name "DiskCacheTask" labels pool threads in stack traces.
 */
final class DiskCacheThreadFactory implements ThreadFactory {
    DiskCacheThreadFactory() {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "DiskCacheTask");
    }
}
