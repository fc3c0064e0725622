/*
 * Shares one static fixed pool of five threads with subclasses that submit request work.
 */
package app.template.network;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 请求执行线程池
 */
public class NetworkExecutor {

    protected static ExecutorService executor = Executors.newFixedThreadPool(5);

    public NetworkExecutor() {

    }
}
