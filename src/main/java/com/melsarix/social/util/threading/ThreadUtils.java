/*
 * Helpers for checking the current thread and for moving work onto or off the Android main thread.
 * runOnMainThread and runOffMainThread run the work inline when already on the right thread, and
 * otherwise post it to the main Looper or start an AsyncTask. getValueOnMainThread combines them
 * with a latch to compute a value on the main thread and wait up to a timeout for it.
 */
package com.melsarix.social.util.threading;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.melsarix.social.util.DebugLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class ThreadUtils {
    public interface ValueProvider<ReturnType> {
        public ReturnType getValue();
    }
    /**
     * Wraps a started AsyncTask but keeps no reference to it, so the handle mostly tells callers
     * whether a task was started.
     */
    public static class AsyncTaskHandle {
        private AsyncTaskHandle(AsyncTask asyncTask){
        }
    }

    public static long getMainThreadId() {
        return Looper.getMainLooper().getThread().getId();
    }

    public static boolean isMainThread() {
        // Compares ids of the current thread and the main Looper's thread.
        return getCurrentThreadId() == getMainThreadId();
    }

    public static String getCurrentThreadName(){
        String name = Thread.currentThread().getName();
        // Never returns null; a missing name becomes an empty string.
        return name == null ? "" : name;
    }

    public static long getCurrentThreadId(){
        return Thread.currentThread().getId();
    }

    public static void runOnMainThread(Runnable runnable){
        // Runs inline on the main thread, keeping call order; any other thread posts to the main
        // Looper and returns before the runnable runs.
        if (Looper.getMainLooper() == Looper.myLooper()){
            runnable.run();
        }else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * A null runnable starts nothing and returns null; otherwise the runnable runs in AsyncTask's
     * background executor.
     */
    public static ThreadUtils.AsyncTaskHandle runAsync(Runnable runnable) {
        if(runnable != null) {
            AsyncTask asyncTask = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    runnable.run();
                    return null;
                }
            }.execute(new Void[0]);
            return new ThreadUtils.AsyncTaskHandle(asyncTask);
        } else {
            return null;
        }
    }

    public static void runOffMainThread(Runnable runnable) {
        // Off the main thread the runnable runs synchronously on the caller's thread; on the main
        // thread it is handed to runAsync.
        if (!isMainThread()) {
            runnable.run();
        } else {
            runAsync(runnable);
        }
    }

    public static <ReturnType> ReturnType getValueOnMainThread(ValueProvider<ReturnType> provider, ReturnType defaultValue) {
        // Waits at most 3000 ms by default.
        return getValueOnMainThread(provider, defaultValue, 3000L);
    }

    public static <ReturnType> ReturnType getValueOnMainThread(final ValueProvider<ReturnType> provider, ReturnType defaultValue, long timeout) {
        // Calling on the main thread runs the provider directly, since waiting on the latch there
        // would block the very thread meant to count it down.
        if(isMainThread()) {
            return provider.getValue();
        } else {
            // Seeded with defaultValue, so a timeout returns the default. Example: a provider
            // needing 5 s with the 3000 ms default gives back defaultValue.
            final AtomicReference result = new AtomicReference(defaultValue);
            final CountDownLatch latch = new CountDownLatch(1);
            runOnMainThread(new Runnable() {
                public void run() {
                    try {
                        result.set(provider.getValue());
                    } finally {
                        // Counted down in finally, so a provider that throws on the main thread
                        // still releases the waiting caller, which then gets defaultValue.
                        latch.countDown();
                    }

                }
            });
            try {
                // The timeout result is not checked; whatever result holds at that moment is
                // returned.
                latch.await(timeout, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
                // An interruption is only logged, and the method returns the current result, which
                // may still be the default.
                DebugLog.logError("ThreadUtils", "getValueAtUIThread", e);
            }
            return (ReturnType) result.get();
        }
    }


}
