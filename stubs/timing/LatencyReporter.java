// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package timing;

public class LatencyReporter {
    public LatencyReporter() { }
    public static <T> T report(com.google.android.gms.internal.ads.Pl a0, java.lang.String a1, long a2) { return null; }
}
