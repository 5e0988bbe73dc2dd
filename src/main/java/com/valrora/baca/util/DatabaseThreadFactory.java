/*
 * Names every thread it creates "DatabaseTask"; TaskExecutor's single-thread database pool uses
 * it.
 */
package com.valrora.baca.util;

import java.util.concurrent.ThreadFactory;

final class DatabaseThreadFactory implements ThreadFactory {
    DatabaseThreadFactory() {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "DatabaseTask");
    }
}
