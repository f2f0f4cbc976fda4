// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.loader;

public class SourceOwner {
    public SourceOwner() { }
    public app.loader.SourceRequest request;
}
