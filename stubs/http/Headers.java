// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package http;

public class Headers {
    public Headers() { }
    public <T> T newBuilder() { return null; }
    public int size() { return 0; }
    public <T> T iterator() { return null; }
}
