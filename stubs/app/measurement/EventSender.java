// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.measurement;

public class EventSender extends core.AppComponent {
    public EventSender() { super(null); }
    public <T> T logEventInternal(java.lang.String a0, java.lang.String a1, long a2, android.os.Bundle a3, boolean a4, boolean a5, boolean a6) { return null; }
    public <T> T setSessionActive(boolean a0, long a1) { return null; }
    public app.measurement.DelayedPoster poster;
}
