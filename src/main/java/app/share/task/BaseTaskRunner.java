/*
 * Gives all task runner subclasses one shared pool of five threads.
 */
package app.share.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseTaskRunner {
    protected static ExecutorService executor =  Executors.newFixedThreadPool(5);
}
