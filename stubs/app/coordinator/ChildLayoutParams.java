// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.coordinator;

public class ChildLayoutParams extends android.view.ViewGroup.MarginLayoutParams {
    public ChildLayoutParams() { super(0, 0); }
    public java.lang.Object behavior;
}
