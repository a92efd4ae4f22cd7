/*
 * Runs tasks on a shared pool of worker threads. When parallelism is off (a single processor),
 * every task runs at once on the calling thread and the returned futures are already done, so
 * callers need no separate serial path.
 */
package com.ellarel.rapidwright.util;

import java.util.ArrayDeque;
import java.util.Collection;
import java.util.Deque;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.RunnableFuture;

public class ParallelismTools {

    /** Worker pool; its threads are daemons, so it never keeps the program alive */
    private static final ForkJoinPool pool = new ForkJoinPool(Runtime.getRuntime().availableProcessors());

    private static final boolean parallel = pool.getParallelism() > 1;

    /**
     * @return True if tasks are run on the worker pool, false if they run on the calling thread.
     */
    public static boolean getParallel() {
        return parallel;
    }

    /**
     * @return The number of worker threads.
     */
    public static int maxParallelism() {
        return pool.getParallelism();
    }

    /**
     * Submits a task to the pool (or runs it at once when parallelism is off).
     */
    public static <T> Future<T> submit(Callable<T> task) {
        if (!parallel) {
            FutureTask<T> f = new FutureTask<>(task);
            f.run();
            return f;
        }
        return pool.submit(task);
    }

    /**
     * Submits a task to the pool (or runs it at once when parallelism is off).
     */
    public static Future<?> submit(Runnable task) {
        if (!parallel) {
            FutureTask<?> f = new FutureTask<>(task, null);
            f.run();
            return f;
        }
        return pool.submit(task);
    }

    /**
     * Wraps a task in a future that runs when its run() is called; get() waits for that.
     */
    public static <T> RunnableFuture<T> adapt(Callable<T> task) {
        return new FutureTask<>(task);
    }

    /**
     * Runs all tasks and returns when all have finished: the first on the calling thread, the
     * others on the pool. A task's exception is rethrown.
     */
    public static void invokeAll(Runnable... tasks) {
        Deque<Future<Object>> futures = new ArrayDeque<>(tasks.length);
        for (int i = 1; i < tasks.length; i++) {
            futures.add(submit(Executors.callable(tasks[i])));
        }
        if (tasks.length > 0) {
            tasks[0].run();
        }
        join(futures);
    }

    /**
     * Submits all tasks but the first to the pool, then runs the first on the calling thread.
     * @return The futures of all tasks in the order given, the first one already done.
     */
    @SafeVarargs
    public static <T> Deque<Future<T>> invokeFirstSubmitRest(Callable<T>... tasks) {
        Deque<Future<T>> futures = new ArrayDeque<>(tasks.length);
        FutureTask<T> first = new FutureTask<>(tasks[0]);
        futures.add(first);
        for (int i = 1; i < tasks.length; i++) {
            futures.add(submit(tasks[i]));
        }
        first.run();
        return futures;
    }

    /**
     * Removes the first future of the deque and waits for its result.
     */
    public static <T> T joinFirst(Deque<Future<T>> futures) {
        return get(futures.removeFirst());
    }

    /**
     * Waits for all futures; the first failure is rethrown.
     */
    public static void join(Collection<? extends Future<?>> futures) {
        for (Future<?> f : futures) {
            get(f);
        }
    }

    /**
     * Waits for the future's result. A task's exception is rethrown unchecked (a
     * RuntimeException or Error as it is, anything else wrapped in a RuntimeException).
     */
    public static <T> T get(Future<T> future) {
        try {
            return future.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new RuntimeException(e);
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        }
    }
}
