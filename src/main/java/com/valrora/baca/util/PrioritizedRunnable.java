/*
 * Wraps a Runnable so that a priority queue can order it; run only delegates, so the wrapper adds
 * no exception handling of its own.
 */
package com.valrora.baca.util;

/**
 * A task with an ordering key for the priority pools: a smaller key runs first, so tasks keyed by
 * their submit time run in arrival order.
 */
final class PrioritizedRunnable implements Runnable, Comparable<PrioritizedRunnable> {
    private final Runnable task;
    private final long priority;

    PrioritizedRunnable(Runnable task, long priority) {
        this.task = task;
        this.priority = priority;
    }

    @Override
    public void run() {
        task.run();
    }

    @Override
    public int compareTo(PrioritizedRunnable other) {
        // Long.compare avoids the overflow that subtracting two longs and narrowing to int could
        // cause; equal keys compare as 0, and a priority queue then leaves their order
        // unspecified.
        return Long.compare(priority, other.priority);
    }
}
