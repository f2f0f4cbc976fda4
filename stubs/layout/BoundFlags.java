// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package layout;

public class BoundFlags {
    public BoundFlags() { }
    public java.lang.Object parentStart;
    public java.lang.Object parentEnd;
    public java.lang.Object childStart;
    public java.lang.Object childEnd;
    public java.lang.Object flags;
    public <T> T matches() { return null; }
}
