// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package records;

public class EventRecord {
    public EventRecord() { }
    public java.lang.Object appId;
    public java.lang.Object name;
    public long timestamp;
    public EventRecord(app.measurement.MeasurementApp a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, long a4, long a5, android.os.Bundle a6) { }
    public java.lang.Object params;
    public java.lang.Object origin;
}
