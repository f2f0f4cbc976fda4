// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package drawable;

public class RoundRectMath {
    public RoundRectMath() { }
    public static float calculateHorizontalPadding(float a0, float a1, boolean a2) { return 0; }
    public static float calculateVerticalPadding(float a0, float a1, boolean a2) { return 0; }
}
