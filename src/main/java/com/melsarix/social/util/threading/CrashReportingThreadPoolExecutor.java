/*
 * A thread pool that surfaces exceptions from submitted tasks, which would otherwise stay hidden
 * inside their Futures. After each task it checks the Future. Failures are rethrown on the worker
 * thread, while interruption and cancellation are only logged.
 */
package com.melsarix.social.util.threading;

import com.melsarix.social.util.DebugLog;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CrashReportingThreadPoolExecutor extends ThreadPoolExecutor {

    /**
     * Used as the log tag and as the prefix of the rethrown exception's message.
     */
    private String tag = "ThreadPoolExecutorHandleCrash";

    public CrashReportingThreadPoolExecutor(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }

    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // Submitted tasks keep their exceptions inside the Future; rethrow them here
        if (t == null && r instanceof Future<?>) {
            // Skipped when t is non-null, because then the task already threw directly.
            try {
                Future<?> future = (Future<?>) r;
                // The task has finished by the time afterExecute runs, so get returns at once with
                // its result or failure.
                future.get();
            } catch (InterruptedException | CancellationException e) {
                // Cancelled or interrupted tasks are not failures, and they are logged only when
                // debug logging is on.
                if (DebugLog.isEnabled()) {
                    DebugLog.logDebug(tag, "afterExecute", e);
                }
            } catch (ExecutionException e) {
                // Throwing from afterExecute ends the worker thread, so the cause reaches its
                // uncaught exception handler.
                throw new RuntimeException(tag + ".afterExecute", e);
            }
        }
    }
}
