/*
 * A thread pool that makes the failures of future-wrapped tasks visible. After each task it reads
 * the finished future and rethrows the task's exception on the worker thread, instead of leaving
 * it stored in the future. An interruption or a cancellation is only logged.
 */
package com.melsarix.social.util.thread;

import com.melsarix.social.util.Logger;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class HandleCrashThreadPoolExecutor extends ThreadPoolExecutor {

    private String tag = "ThreadPoolExecutorHandleCrash";

    public HandleCrashThreadPoolExecutor(int corePoolSize,
                                         int maximumPoolSize,
                                         long keepAliveTime,
                                         TimeUnit unit,
                                         BlockingQueue<Runnable> workQueue,
                                         ThreadFactory threadFactory) {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory);
    }


    @Override
    protected void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);
        // Tasks passed through submit() are wrapped in a Future that catches their exception, so t
        // stays null and the future has to be read here. The task has already finished, so get()
        // returns without waiting.
        if (t == null && r instanceof Future<?>) {
            try {
                Future<?> future = (Future<?>) r;
                future.get();
            } catch (InterruptedException e) {
                if (Logger.isEnabled()) {
                    Logger.logError(tag,
                            "afterExecute",
                            e);
                }
            } catch (CancellationException e) {
                if (Logger.isEnabled()) {
                    Logger.logError(tag,
                            "afterExecute",
                            e);
                }
            } catch (ExecutionException ee) {
                // Wrapping the failure in a RuntimeException lets it escape afterExecute and reach
                // the worker thread's uncaught-exception handling.
                throw new RuntimeException(tag + ".afterExecute",
                        ee);
            }
        }
    }
}
