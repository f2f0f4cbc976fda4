/*
 * Future that runs a worker's RequestCallable and, once finished, hands the outcome to the owning
 * AsyncWorker to post on the main thread.
 */
package app.async;

import app.request.RequestCallable;

import android.util.Log;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class WorkerFuture extends FutureTask {
    public final AsyncWorker owner;

    @Override
    public final void done() {
        AsyncWorker owner = this.owner;
        try {
            // done() runs after completion, so get() returns at once with the value or rethrows
            // the failure or cancellation.
            Object roleResult = get();
            if (!owner.cancelled.get()) {
                owner.postResult(roleResult);
            }
        } catch (InterruptedException e) {
            Log.w("AsyncTask", e);
        } catch (ExecutionException e) {
            throw new RuntimeException("An error occurred while executing doInBackground()",
                    e.getCause());
        } catch (CancellationException e) {
            // A cancelled future still posts null unless the worker's own cancelled flag is set.
            if (!owner.cancelled.get()) {
                owner.postResult(null);
            }
        } catch (Throwable t) {
            throw new RuntimeException("An error occurred while executing " +
                    "doInBackground()", t);
        }
    }

    public WorkerFuture(AsyncWorker worker, RequestCallable callable) {
        super(callable);
        this.owner = worker;
    }
}
