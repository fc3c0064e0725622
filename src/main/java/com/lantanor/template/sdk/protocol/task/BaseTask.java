/*
 * Base for background tasks that share one fixed pool of five threads; future holds each task's
 * submission.
 */
package com.lantanor.template.sdk.protocol.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public abstract class BaseTask {

    protected static ExecutorService executor = Executors.newFixedThreadPool(5);

    protected Future<?> future;

}
