// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.tasks;

/**
 * In this stub setResult and setException store nothing, isComplete stays false, getResult returns
 * null and every addOn or continue method returns null, unlike the task it imitates, which records
 * the outcome and returns itself.
 */
public class TaskImpl extends app.tasks.Task {
    public TaskImpl() { }
    public final java.lang.Object lock = new java.lang.Object();
    public boolean completed;
    public boolean canceled;
    public java.lang.Exception exception;
    public java.lang.Object result;
    public app.tasks.TaskImpl.Queue queue;
    public static class Queue {
        public Queue() { }
        public void dispatch(app.tasks.Task a0) { }
    }
    public void setResult(java.lang.Object a0) { }
    public void setException(java.lang.Exception a0) { }
    public boolean setCanceled() { return false; }
    public app.tasks.TaskImpl addOnCanceledListener(java.util.concurrent.Executor a0, app.tasks.CanceledListener a1) { return null; }
    public app.tasks.TaskImpl addOnCompleteListener(java.util.concurrent.Executor a0, app.tasks.CompleteListener a1) { return null; }
    public app.tasks.TaskImpl addOnFailureListener(java.util.concurrent.Executor a0, app.tasks.FailureListener a1) { return null; }
    public app.tasks.TaskImpl addOnSuccessListener(java.util.concurrent.Executor a0, app.tasks.SuccessListener a1) { return null; }
    public app.tasks.TaskImpl continueWith(java.util.concurrent.Executor a0, app.tasks.Continuation a1) { return null; }
    public app.tasks.TaskImpl continueWithTask(java.util.concurrent.Executor a0, app.tasks.Continuation a1) { return null; }
    public java.lang.Exception getException() { return null; }
    public java.lang.Object getResult() { return null; }
    public boolean isComplete() { return false; }
    public boolean isCanceled() { return false; }
    public app.tasks.TaskImpl onSuccessTask(java.util.concurrent.Executor a0, app.tasks.SuccessContinuation a1) { return null; }
}
