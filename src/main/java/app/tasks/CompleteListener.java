/*
 * Callback that receives a task once it has completed.
 */
package app.tasks;

public interface CompleteListener {
    public abstract void onComplete(Task task);
}
