// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.measurement;

public class EventDatabase {
    public EventDatabase() { }
    public <T> T queryEvents(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
    public <T> T queryEventsForKey(java.lang.String a0, java.lang.String a1, java.lang.String a2) { return null; }
    public <T> T putEventParams(android.os.Bundle a0, java.lang.String a1) { return null; }
    public <T> T prepare() { return null; }
    public <T> T checkInitialized() { return null; }
    public android.database.sqlite.SQLiteDatabase getWritableDatabase() { return null; }
    public app.measurement.MeasurementLogger getLogger() { return null; }
    public app.measurement.ProtoUtils requireManager() { return null; }
    public app.measurement.EventSink getEventSink() { return null; }
    public java.lang.Object host;
    public <T> T deleteEventsForApp(java.lang.String a0) { return null; }
}
