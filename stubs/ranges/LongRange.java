// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package ranges;

public class LongRange extends ranges.LongProgression {
    public LongRange() { }
    public LongRange(long a0, long a1) { }
}
