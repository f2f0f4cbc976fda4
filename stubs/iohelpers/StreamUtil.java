// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package iohelpers;

public class StreamUtil {
    public StreamUtil() { }
    public static <T> T closeQuietly(java.io.Reader a0) { return null; }
}
