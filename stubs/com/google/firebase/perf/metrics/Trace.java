// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package com.google.firebase.perf.metrics;

public class Trace {
    public Trace() { }
    public java.lang.String name;
    public com.google.firebase.perf.metrics.Trace.Timer startTime;
    public com.google.firebase.perf.metrics.Trace.Timer endTime;
    public java.util.Map<java.lang.String, java.lang.Object> counterNameToCounterMap;
    public java.util.List subtraces;
    public java.util.Map<java.lang.String, java.lang.String> attributes;
    public java.util.List sessions;
    public static class Timer {
        public Timer() { }
        public long wallClockMicros;
        public long getDurationMicros(com.google.firebase.perf.metrics.Trace.Timer a0) { return 0L; }
    }
}
