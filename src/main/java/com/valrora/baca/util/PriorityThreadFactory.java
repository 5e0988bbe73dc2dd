/*
 * Creates threads for a priority-ordered pool, all with one fixed name; each new thread inherits
 * daemon status and priority from its creator.
 */
package com.valrora.baca.util;

import java.util.concurrent.ThreadFactory;

/**
 * The name "PriorityTask" labels pool threads in stack traces.
 */
final class PriorityThreadFactory implements ThreadFactory {
    PriorityThreadFactory() {
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "PriorityTask");
    }
}
