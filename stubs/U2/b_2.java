// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package U2;

public interface b_2 {
    public abstract void T();
    public abstract void R(int a0);
}
