// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package U5;

public class a_2 {
    public a_2() { }
    public a_2(java.lang.String a0, java.lang.String a1) { }
}
