// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.view;

public class ContentInfoWrapper {
    public ContentInfoWrapper() { }
    public ContentInfoWrapper(java.lang.Object a0) { }
}
