/*
 * Callback that receives a task's result when it succeeds.
 */
package app.tasks;

public interface SuccessListener {
    public abstract void onSuccess(Object obj);
}
