/*
 * Abstract view of an asynchronous result. Listeners and continuations register together with the
 * executor that runs them, and each registration returns the TaskImpl, so calls can chain.
 * isComplete, isCanceled, getResult and getException expose the completion state.
 */
package app.tasks;

import java.util.concurrent.Executor;

public abstract class Task {
    public abstract TaskImpl addOnCanceledListener(Executor executor, CanceledListener canceledListener);

    public abstract TaskImpl addOnCompleteListener(Executor executor, CompleteListener completeListener);

    public abstract TaskImpl addOnFailureListener(Executor executor, FailureListener failureListener);

    public abstract TaskImpl addOnSuccessListener(Executor executor, SuccessListener successListener);

    public abstract TaskImpl continueWith(Executor executor, Continuation continuation);

    public abstract TaskImpl continueWithTask(Executor executor, Continuation continuation);

    public abstract Exception getException();

    public abstract Object getResult();

    public abstract boolean isComplete();

    public abstract boolean isCanceled();

    public abstract TaskImpl onSuccessTask(Executor executor, SuccessContinuation successContinuation);
}
