// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.measurement;

public class QueuedEvent {
    public QueuedEvent() { }
    public QueuedEvent(long a0, long a1, boolean a2, long a3, events.EventInfo a4) { }
    public records.EventRecord record;
    public long timestamp;
    public long metadataFingerprint;
    public boolean realtime;
    public long rowId;
}
