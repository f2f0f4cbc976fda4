// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.request;

public class SourceFields {
    public SourceFields() { }
    public java.lang.Object s;
    public java.lang.Object D;
    public java.lang.Object E;
}
