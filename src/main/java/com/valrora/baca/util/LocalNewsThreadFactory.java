/*
 * Names every thread it creates "LocalNewsContentTask"; TaskExecutor's single-thread local news
 * pool uses it.
 */
package com.valrora.baca.util;

import java.util.concurrent.ThreadFactory;

final class LocalNewsThreadFactory implements ThreadFactory {
    LocalNewsThreadFactory() {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "LocalNewsContentTask");
    }
}
