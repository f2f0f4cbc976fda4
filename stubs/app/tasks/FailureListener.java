// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.tasks;

public interface FailureListener {
    void onFailure(java.lang.Exception a0);
}
