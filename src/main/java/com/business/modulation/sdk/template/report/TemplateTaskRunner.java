/*
 * Runs a single TemplateTask on a static pool of three threads shared by all runners, so reports
 * queue when three are already running.
 */
package com.business.modulation.sdk.template.report;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 类名 ： TemplateTaskRunner
 *
 */

public class TemplateTaskRunner {

    protected static ExecutorService executor = Executors.newFixedThreadPool(3);

    protected Future<?> future;

    private final TemplateTask task;
    private final Context appContext;
    public TemplateTaskRunner(Context context, TemplateTask task) {
        // Only the application context is kept; the task itself does not receive it.
        this.appContext = context.getApplicationContext();
        this.task = task;
    }

    public void execute() {
        future = executor.submit(new Runnable() {
            @Override
            public void run() {
                // A null task is accepted and simply does nothing when run.
                if (task != null) {
                    task.run();
                }
            }
        });
    }
}
