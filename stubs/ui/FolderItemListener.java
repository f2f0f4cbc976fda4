// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package ui;

public class FolderItemListener {
    public FolderItemListener() { }
    public java.lang.Object background;
    public java.lang.Object cardView;
    public void setPadding(int a0, int a1, int a2, int a3) { }
}
