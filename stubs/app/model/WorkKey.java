// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.model;

public class WorkKey {
    public WorkKey() { }
    public java.lang.String id;
}
