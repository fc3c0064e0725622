/*
 * Creates threads named from a fixed prefix and a running counter, each of which sets its own
 * Android priority when it starts.
 */
package com.melsarix.social.util.threading;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
    private final AtomicInteger threadCount = new AtomicInteger();
    private final String namePrefix;
    private int priority;

    public NamedThreadFactory(String namePrefix, int priority) {
        this.namePrefix = namePrefix;
        this.priority = priority;
    }


    @Override
    public Thread newThread(Runnable r) {
        // Names look like PTF-prefix-0, then PTF-prefix-1, and so on; getAndIncrement keeps
        // numbers unique across concurrent calls.
        return new Thread(r, "PTF-" + namePrefix + "-" + threadCount.getAndIncrement()) {
            @Override
            public void run() {
                // Runs inside the new thread, so the priority applies to that thread and not to
                // the caller of newThread.
                android.os.Process.setThreadPriority(priority);
                super.run();
            }
        };
    }
}
