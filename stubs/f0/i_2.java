// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package f0;

public class i_2 {
    public i_2() { }
    public i_2(java.lang.Throwable a0) { }
}
