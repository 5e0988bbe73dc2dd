/*
 * Names every thread it creates "NetworkTask"; TaskExecutor's five-thread network pool uses it.
 */
package com.valrora.baca.util;

import java.util.concurrent.ThreadFactory;

final class NetworkThreadFactory implements ThreadFactory {
    NetworkThreadFactory() {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "NetworkTask");
    }
}
