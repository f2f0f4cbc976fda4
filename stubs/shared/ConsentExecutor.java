// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package shared;

public class ConsentExecutor {
    public ConsentExecutor() { }
    public java.util.concurrent.atomic.AtomicInteger threadCounter;
    public java.lang.Object workerThread;
}
