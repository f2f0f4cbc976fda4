// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.perf.proto;

public class TraceMetricMessage {
    public TraceMetricMessage() { }
    public static app.perf.proto.TraceMetricMessage.Builder newBuilder() { return null; }
    public static java.util.Map<java.lang.String, java.lang.String> customAttributesMap(app.perf.proto.TraceMetricMessage a0) { return null; }
    public static void addAllPerfSessions(app.perf.proto.TraceMetricMessage a0, java.util.List a1) { }
    public static class Builder {
        public Builder() { }
        public java.lang.Object instance;
        public void setName(java.lang.String a0) { }
        public void setClientStartTimeUs(long a0) { }
        public void setDurationUs(long a0) { }
        public void putCounter(java.lang.String a0, long a1) { }
        public void addSubtrace(app.perf.proto.TraceMetricMessage a0) { }
        public void copyOnWrite() { }
        public java.lang.Object build() { return null; }
    }
}
