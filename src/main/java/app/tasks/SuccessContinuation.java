/*
 * Callback that turns a success result into a follow-on task.
 */
package app.tasks;

public interface SuccessContinuation {
    public abstract Task then(Object result);
}
