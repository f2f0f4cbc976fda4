// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package callbacks;

public class UpdateCallback {
    public UpdateCallback() { }
    public UpdateCallback(java.lang.Object a0, int a1) { }
}
