/*
 * Immutable pair of the posting worker and the argument array it sends to the main-thread handler.
 */
package app.async;

public final class ResultMessage {
    public final AsyncWorker task;
    public final Object[] args;

    public ResultMessage(AsyncWorker task, Object... args) {
        this.task = task;
        this.args = args;
    }
}
