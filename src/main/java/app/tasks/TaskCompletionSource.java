/*
 * Producer side of a TaskImpl: the code doing the work completes task through this object while
 * consumers listen on it. The try methods report whether they were first to complete it.
 */
package app.tasks;

import common.Checks;

public final class TaskCompletionSource {
    public final TaskImpl task = new TaskImpl();

    public final boolean trySetResult(Object obj) {
        TaskImpl taskImpl = this.task;
        synchronized (taskImpl.lock) {
            // A second completion attempt returns false and leaves the first outcome in place.
            if (taskImpl.completed) {
                return false;
            }
            taskImpl.completed = true;
            taskImpl.result = obj;
        }
        // Listeners are dispatched after the lock is released.
        taskImpl.queue.dispatch(taskImpl);
        return true;
    }

    public final boolean trySetException(Exception exc) {
        TaskImpl taskImpl = this.task;
        // Null is rejected before the lock is taken, while trySetResult accepts a null result.
        Checks.requireNonNull(exc, "Exception must not be null");
        synchronized (taskImpl.lock) {
            if (taskImpl.completed) {
                return false;
            }
            taskImpl.completed = true;
            taskImpl.exception = exc;
        }
        taskImpl.queue.dispatch(taskImpl);
        return true;
    }

    public final void setResult(Object obj) {
        task.setResult(obj);
    }

    public final void setException(Exception exc) {
        task.setException(exc);
    }
}
