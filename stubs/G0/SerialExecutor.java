// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package G0;

public class SerialExecutor {
    public SerialExecutor() { }
    public <T> T execute(java.lang.Runnable a0) { return null; }
    public SerialExecutor(java.util.concurrent.ExecutorService a0) { }
}
