// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package l1;

public class j {
    public j() { }
    public <T> T k(java.lang.Throwable a0) { return null; }
    public boolean isDone() { return false; }
    public boolean cancel(boolean a0) { return false; }
}
