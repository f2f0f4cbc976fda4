// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package logging;

public class TraceLog {
    public TraceLog() { }
    public static <T> T log(java.lang.String a0) { return null; }
}
