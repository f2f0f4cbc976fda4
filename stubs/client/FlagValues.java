// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package client;

public class FlagValues {
    public FlagValues() { }
    public <T> T get(java.lang.Object a0) { return null; }
}
