/*
 * Runs report tasks on a static three-thread pool shared by every runner; submit queues the task
 * and returns.
 */
package app.template.task;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 上报执行队列
 */
public class ReportRunner {
    protected static ExecutorService executor = Executors.newFixedThreadPool(3);
    private final ReportTask task;

    public ReportRunner(Context context, ReportTask task) {
        context.getApplicationContext();
        this.task = task;
    }

    public void submit() {
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // A null task is accepted, and the queued job then does nothing.
                if (task != null) {
                    task.run();
                }
            }
        });
    }
}
