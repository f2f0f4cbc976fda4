// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package A5;

public interface a_2 {
    public default void d(A5.b_2 a0) { }
}
