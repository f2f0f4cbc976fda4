// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package U2;

public interface c_2 {
    public abstract void N(R2.b_2 a0);
}
