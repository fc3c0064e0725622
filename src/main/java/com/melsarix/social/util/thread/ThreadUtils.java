/*
 * Helpers for choosing the thread work runs on. They post to the main looper, hand work to a
 * background AsyncTask, or read a value computed on the main thread with a bounded wait.
 * runOnUiThread and runOffUiThread run the work inline when the caller is already on the right
 * thread, so callers can't count on the work being deferred. The main-thread test compares the
 * current thread's id with the id of the main Looper's thread.
 */
package com.melsarix.social.util.thread;

import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.melsarix.social.util.Logger;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 提供线程相关的工具类
 */
public class ThreadUtils {
    /**
     * Supplies the value that getValueOnUiThread computes on the main thread.
     */
    public interface ValueSupplier<ReturnType> {
        ReturnType get();
    }

    /**
     * 用于对异步线程进行控制
     */
    public static class TaskHandle {
        private AsyncTask task;

        private TaskHandle(AsyncTask task) {
            this.task = task;
        }
    }

    /**
     * 在后台线程中处理这个任务
     *
     * @return TaskHandle 结构用于对异步线程进行控制
     */
    public static TaskHandle runInBackground(final Runnable runnable) {
        // A null runnable starts no task, and the method returns null instead of a handle.
        if (runnable != null) {
            AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... params) {
                    runnable.run();
                    return null;
                }
            }.execute();
            return new TaskHandle(task);
        } else {
            return null;
        }
    }

    /**
     * 获取当前线程的ID
     */
    public static long currentThreadId() {
        return Thread.currentThread().getId();
    }

    /**
     * 主线程的id
     */
    public static long mainThreadId() {
        return Looper.getMainLooper().getThread().getId();
    }

    /**
     * 获取当前线程名称
     */
    public static String currentThreadName() {
        String name = Thread.currentThread().getName();
        // Callers always get a non-null string.
        return (name == null ? "" : name);
    }

    /**
     * @param getter       这个方法需要在主线程运行，
     * @param defaultValue 如果主线程不返回结果，则返回这个值
     * @param <ReturnType> 返回类型
     * @return 返回主线程中调用这个getter的返回值
     * @see ThreadUtils#getValueOnUiThread(ValueSupplier, Object, long)
     */
    public static <ReturnType> ReturnType getValueOnUiThread(final ValueSupplier<ReturnType> getter, final ReturnType defaultValue) {
        return getValueOnUiThread(getter, defaultValue, 3000);
    }

    /**
     * @param getter       这个方法需要在主线程运行，
     * @param defaultValue 如果主线程不返回结果，则返回这个值
     * @param timeout      超时时间（毫秒）
     * @param <ReturnType> 返回类型
     * @return 返回主线程中调用这个getter的返回值
     */
    public static <ReturnType> ReturnType getValueOnUiThread(final ValueSupplier<ReturnType> getter, final ReturnType defaultValue,
                                                             long timeout) {
        // On the main thread the getter is called directly, because posting it and then waiting
        // would block the very thread that must run it until the timeout.
        if (isMainThread()) {
            return getter.get();
        }
        // The reference is pre-filled with defaultValue, so a timeout, an interruption or a getter
        // that throws all leave the default as the result.
        final AtomicReference<ReturnType> value = new AtomicReference<>(defaultValue);
        final CountDownLatch latch = new CountDownLatch(1);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    value.set(getter.get());
                } finally {
                    // The latch is counted down in finally, so the waiting thread is released even
                    // when the getter throws; the exception itself stays on the main thread.
                    latch.countDown();
                }
            }
        });
        try {
            // The await's result is ignored. With a timeout of 3000, a getter that finishes after
            // 3000 ms is too late, and the caller has already returned defaultValue.
            latch.await(timeout, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Logger.log("ThreadUtils", "getValueAtUIThread", e);
        }
        return value.get();
    }

    /**
     * 在主线程中运行
     */
    public static void runOnUiThread(Runnable runnable) {
        // Compares loopers rather than thread ids. On the main thread the runnable runs
        // synchronously, before this method returns.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }

    /**
     * 在非主线程中运行
     *
     * @param runnable 事件
     */
    public static void runOffUiThread(Runnable runnable) {
        if (!isMainThread()) {
            runnable.run();
        } else {
            // From the main thread the work goes to runInBackground, which runs it through
            // AsyncTask's default executor.
            runInBackground(runnable);
        }
    }

    /**
     * 判断当前是否为主线程
     *
     * @return 返回当前是否为主线程
     */
    public static boolean isMainThread() {
        return currentThreadId() == mainThreadId();
    }
}
