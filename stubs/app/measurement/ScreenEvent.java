// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.measurement;

public class ScreenEvent {
    public ScreenEvent() { }
    public ScreenEvent(long a0, java.lang.String a1, java.lang.String a2) { }
}
