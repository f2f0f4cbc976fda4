// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.work;

public class WorkScheduler {
    public WorkScheduler() { }
    public java.lang.Object lock;
    public <T> T getWork(java.lang.String a0) { return null; }
    public <T> T removeWork(java.lang.String a0) { return null; }
    public static java.lang.String TAG;
    public java.lang.Object listeners;
}
