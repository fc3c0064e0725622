/*
 * Gives network tasks one shared pool of five threads, so at most five requests run at once, and a
 * slot for each task's Future.
 */
package com.business.modulation.sdk.template.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * BaseNetworkTask
 *
 * 用来做任务调度使用
 */

public class BaseNetworkTask {
    protected static ExecutorService executor = Executors.newFixedThreadPool(5);

    protected Future<?> future;
}
