// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package v2;

public class Globals {
    public Globals() { }
    public static v2.Globals instance;
    public java.util.Random random;
}
