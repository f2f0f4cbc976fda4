// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.ads;

public class BackgroundTask implements java.lang.Runnable {
    public BackgroundTask() { }
    public BackgroundTask(android.content.Context a0, java.lang.Object a1, java.lang.Object a2, int a3) { }
    public void run() { }
}
