// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.collections;

public class IntArraySearch {
    public IntArraySearch() { }
    public static <T> T binarySearch(int a0, int a1, int[] a2) { return null; }
}
