// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package events;

public class EventInfo {
    public EventInfo() { }
    public java.lang.Object params;
    public EventInfo(java.lang.Object a0, android.os.Bundle a1, java.lang.String a2, java.lang.String a3) { }
}
