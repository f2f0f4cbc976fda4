// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package common;

public class PostedRunnable implements java.lang.Runnable {
    public PostedRunnable() { }
    public PostedRunnable(java.lang.Object a0, java.lang.Object a1, int a2, boolean a3) { }
    public void run() { }
}
