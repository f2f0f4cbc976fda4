/*
 * Bridges a finished task to a continuation run on a chosen executor, and to the follow-on task it
 * feeds. onTaskComplete hands the completed task to the executor, wrapped in a runnable picked by
 * kind. The listener callbacks then copy the outcome of the task returned by the continuation into
 * task.
 */
package app.tasks;

import com.google.android.gms.internal.ads.bo;

import java.util.concurrent.Executor;

public final class ExecutorListener
        implements ResultListener,
        SuccessListener,
        CanceledListener,
        FailureListener {
    public final Executor executor;
    public final Continuation continuation;
    public final TaskImpl task;
    public final int kind;

    public ExecutorListener(Executor executor, Continuation continuation, TaskImpl task, int kind) {
        this.kind = kind;
        this.executor = executor;
        this.continuation = continuation;
        this.task = task;
    }

    /**
     * These three callbacks are how a follow-on task's success, failure or cancellation reaches
     * task.
     */
    @Override
    public void onCanceled() {
        task.setCanceled();
    }

    @Override
    public void onFailure(Exception exception) {
        task.setException(exception);
    }

    @Override
    public void onSuccess(Object obj) {
        task.setResult(obj);
    }

    @Override
    public final void onTaskComplete(Task completedTask) {
        // Kind 0 submits a bo runnable. Any other kind submits TaskRunnable kind 0, which applies
        // continuation and then listens on its result with this object.
        switch (kind) {
            case 0:
                executor.execute(new bo(this, completedTask, 28, false));
                break;
            default:
                executor.execute(new TaskRunnable(this, 0, completedTask));
                break;
        }
    }

    /**
     * Both branches throw, so cancel always ends in UnsupportedOperationException.
     */
    @Override
    public final void cancel() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }
}
