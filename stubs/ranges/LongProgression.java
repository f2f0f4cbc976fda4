// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package ranges;

public class LongProgression {
    public LongProgression() { }
    public long first;
    public long last;
}
