// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.model;

public class ItemListBinding {
    public ItemListBinding() { }
    public java.lang.Object provider;
    public java.lang.Object choices;
}
