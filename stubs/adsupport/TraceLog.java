// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package adsupport;

public class TraceLog {
    public TraceLog() { }
    public static <T> T log(java.lang.String a0, java.lang.Throwable a1) { return null; }
}
