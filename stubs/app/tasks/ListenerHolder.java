// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.tasks;

public class ListenerHolder implements app.tasks.SuccessListener, app.tasks.FailureListener, app.tasks.CanceledListener {
    public ListenerHolder() { }
    public java.lang.Object target;
    public java.lang.Object listener;
    public void onSuccess(java.lang.Object a0) { }
    public void onFailure(java.lang.Exception a0) { }
    public void onCanceled() { }
}
