// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.perf.metrics;

public class CounterEntry {
    public CounterEntry() { }
    public java.lang.String name;
    public java.util.concurrent.atomic.AtomicLong count;
}
