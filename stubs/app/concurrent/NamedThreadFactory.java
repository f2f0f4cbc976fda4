// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.concurrent;

public class NamedThreadFactory implements java.util.concurrent.ThreadFactory {
    public NamedThreadFactory() { }
    public NamedThreadFactory(boolean a0) { }
    public Thread newThread(Runnable runnable) { return new Thread(runnable); }
}
