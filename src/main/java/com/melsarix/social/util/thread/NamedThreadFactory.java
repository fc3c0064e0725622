/*
 * Makes threads named "PTF-", the prefix, a dash and a running count. Each thread sets its own
 * Android process priority before running its task.
 */
package com.melsarix.social.util.thread;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCounter;
    private final String namePrefix;
    private int priority;

    public NamedThreadFactory(String threadNamePrefix, int priority) {
        this.threadCounter = new AtomicInteger();
        this.namePrefix = threadNamePrefix;
        this.priority = priority;
    }

    public Thread newThread(Runnable r) {
        // The counter starts at 0, so prefix "io" gives "PTF-io-0", then "PTF-io-1", and so on.
        return new Thread(r, "PTF-" + this.namePrefix + "-" + this.threadCounter.getAndIncrement()) {
            public void run() {
                // Process.setThreadPriority acts on the calling thread, so it has to run inside
                // the new thread and not in newThread.
                Process.setThreadPriority(NamedThreadFactory.this.priority);
                super.run();
            }
        };
    }
}
