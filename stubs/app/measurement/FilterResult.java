// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.measurement;

public class FilterResult {
    public java.lang.Boolean present;
    public int filterId() { return 0; }
    public java.lang.Boolean value;
    public boolean isReset() { return false; }
    public java.lang.Long latestTimestamp;
    public boolean isExclusive() { return false; }
    public java.lang.Long eventTimestamp;
}
