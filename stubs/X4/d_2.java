// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package X4;

public interface d_2 {
    public abstract void d(A5.b_2 manager);
}
