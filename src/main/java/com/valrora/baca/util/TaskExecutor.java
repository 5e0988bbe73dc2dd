/*
 * Holds a fixed set of static thread pools plus a main-thread Handler; callers pick a pool by
 * method instead of handling executors. The network, database and single-task pools take work in
 * arrival order from unbounded queues, while the local news and priority pools use
 * PriorityBlockingQueue and tag each task with its submission time. The disk cache and image load
 * pools are Glide FifoPriorityThreadPoolExecutors that are only handed out through getters. The
 * submit and execute methods reject a null task with IllegalArgumentException, and the main-thread
 * methods ignore it.
 */
package com.valrora.baca.util;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.load.engine.executor.FifoPriorityThreadPoolExecutor;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskExecutor {
    /**
     * One thread and an unbounded FIFO queue, so database tasks run one at a time in submission
     * order.
     */
    private static final ThreadPoolExecutor databaseExecutor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), new DatabaseThreadFactory());
    private static final ThreadPoolExecutor diskCacheExecutor = new FifoPriorityThreadPoolExecutor(3, 3, 30, TimeUnit.SECONDS, new DiskCacheThreadFactory(), FifoPriorityThreadPoolExecutor.UncaughtThrowableStrategy.IGNORE);
    private static final ThreadPoolExecutor imageLoadExecutor = new FifoPriorityThreadPoolExecutor(5, 5, 30, TimeUnit.SECONDS, new ImageLoadThreadFactory(), FifoPriorityThreadPoolExecutor.UncaughtThrowableStrategy.IGNORE);
    /**
     * A PriorityBlockingQueue takes waiting tasks by the natural ordering of the queued elements
     * rather than by arrival; priorityExecutor below works the same way with five threads.
     */
    private static final ThreadPoolExecutor localNewsExecutor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new PriorityBlockingQueue(), new LocalNewsThreadFactory());
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ThreadPoolExecutor networkExecutor = new ThreadPoolExecutor(5, 5, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), new NetworkThreadFactory());
    private static final ThreadPoolExecutor priorityExecutor = new ThreadPoolExecutor(5, 5, 30, TimeUnit.SECONDS, new PriorityBlockingQueue(), new PriorityThreadFactory());
    private static final ThreadPoolExecutor singleExecutor = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), new SingleThreadFactory());

    static {
        // Core threads may also time out; since core equals max and keep-alive is 30 seconds, each
        // pool drops to zero threads when idle and creates new ones on demand.
        networkExecutor.allowCoreThreadTimeOut(true);
        databaseExecutor.allowCoreThreadTimeOut(true);
        localNewsExecutor.allowCoreThreadTimeOut(true);
        priorityExecutor.allowCoreThreadTimeOut(true);
        diskCacheExecutor.allowCoreThreadTimeOut(true);
        imageLoadExecutor.allowCoreThreadTimeOut(true);
        singleExecutor.allowCoreThreadTimeOut(true);
    }

    public static boolean isMainThread() {
        // A thread without a Looper gets null from myLooper and counts as not main.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return true;
        }
        return false;
    }

    public static void runOnMainThread(boolean alwaysPost, Runnable task) {
        if (task != null) {
            // Runs inline only on the main thread with alwaysPost false; alwaysPost true defers
            // the task until after the current main-thread message even when called on the main
            // thread.
            if (alwaysPost || !isMainThread()) {
                mainHandler.post(task);
            } else {
                task.run();
            }
        }
    }

    public static void noOp() {
    }

    public static void postToMainThreadDelayed(Runnable task, long delayMillis) {
        if (task != null) {
            // A negative delay is clamped to 0, so the task is posted to run as soon as possible.
            if (delayMillis < 0) {
                delayMillis = 0;
            }
            mainHandler.postDelayed(task, delayMillis);
        }
    }

    public static Future<?> submitNetworkTask(Runnable task) {
        if (task != null) {
            // Priority value 0 on the FIFO pools; submit wraps the task in a FutureTask whose get
            // rethrows the task's exception as ExecutionException.
            return networkExecutor.submit(new PrioritizedRunnable(task, 0));
        }
        throw new IllegalArgumentException("runnable is null!");
    }

    public static Future<?> submitDatabaseTask(Runnable task) {
        if (task != null) {
            return databaseExecutor.submit(new PrioritizedRunnable(task, 0));
        }
        throw new IllegalArgumentException("runnable is null!");
    }

    public static void executeLocalNewsTask(Runnable task) {
        if (task != null) {
            // execute queues the PrioritizedRunnable itself, tagged with the submission time,
            // whereas submit would queue a FutureTask wrapper in the priority queue instead.
            localNewsExecutor.execute(new PrioritizedRunnable(task, System.currentTimeMillis()));
            return;
        }
        throw new IllegalArgumentException("runnable is null!");
    }

    public static void executePriorityTask(Runnable task) {
        if (task != null) {
            priorityExecutor.execute(new PrioritizedRunnable(task, System.currentTimeMillis()));
            return;
        }
        throw new IllegalArgumentException("runnable is null!");
    }

    public static ThreadPoolExecutor getDiskCacheExecutor() {
        return diskCacheExecutor;
    }

    public static ThreadPoolExecutor getImageLoadExecutor() {
        return imageLoadExecutor;
    }

    public static Future<?> submitSingleTask(Runnable task) {
        if (task != null) {
            return singleExecutor.submit(new PrioritizedRunnable(task, 0));
        }
        throw new IllegalArgumentException("runnable is null!");
    }

    public static Future<?> startNamedThread(String name, Runnable task) {
        if (task != null) {
            if (name != null) {
                name = name.trim();
            }
            // The FutureTask result is null, so get returns null on success; the task runs on a
            // new thread started right away, not on a pool.
            FutureTask<?> future = new FutureTask(new PrioritizedRunnable(task, 0), null);
            // A null or whitespace-only name becomes "UnknownThread".
            new Thread(future, TextUtils.isEmpty(name) ? "UnknownThread" : name).start();
            return future;
        }
        throw new IllegalArgumentException("runnable is null!");
    }
}
