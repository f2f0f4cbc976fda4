/*
 * Tracks outcomes for a fixed number of underlying tasks and completes one combined TaskImpl when
 * all have reported. Each listener callback bumps its counter under lock and then calls
 * checkCompletion. When the total is reached, checkCompletion picks failure, cancellation or
 * success in that order.
 */
package app.tasks;

import java.util.concurrent.ExecutionException;

public final class CountingListener implements SuccessListener, CanceledListener, FailureListener {
    public int cancelCount;
    public boolean cancelled;
    public final int totalCount;
    public Exception failure;
    public int failureCount;
    public int successCount;
    public final Object lock = new Object();
    public final TaskImpl task;

    public CountingListener(int total, TaskImpl task) {
        this.totalCount = total;
        this.task = task;
    }

    // Completes the task once every underlying task has reported back.
    public final void checkCompletion() {
        // The sum must equal total exactly. For example, total 3 with 2 successes and 1 failure
        // completes with "1 out of 3 underlying tasks failed".
        int count = successCount + failureCount + cancelCount;
        int total = this.totalCount;
        if (count == total) {
            Exception exception = failure;
            TaskImpl taskImpl = task;
            // A failure outranks cancellation, and only the last failure reported is kept as the
            // cause. Plain success completes with a null result.
            if (exception != null) {
                taskImpl.setException(new ExecutionException(
                        failureCount + " out of " + total + " underlying tasks failed", failure));
            } else if (cancelled) {
                taskImpl.setCanceled();
            } else {
                taskImpl.setResult(null);
            }
        }
    }

    @Override
    public final void onCanceled() {
        // checkCompletion is only called here with lock held, so concurrent callbacks cannot
        // interleave their counter updates with the final check.
        synchronized (lock) {
            cancelCount += 1;
            cancelled = true;
            checkCompletion();
            return;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        synchronized (lock) {
            failureCount += 1;
            failure = exc;
            checkCompletion();
            return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        synchronized (lock) {
            successCount += 1;
            checkCompletion();
            return;
        }
    }
}
