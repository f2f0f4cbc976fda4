/*
 * Static shared instances; continuation runners register listeners on returned tasks through
 * backgroundExecutor.
 */
package app.tasks;

import concurrent.ExecutorPool;
import handler.HandlerCallback;

public abstract class TaskDefaults {
    public static final HandlerCallback sharedCache = new HandlerCallback();
    public static final ExecutorPool backgroundExecutor = new ExecutorPool(3);
}
