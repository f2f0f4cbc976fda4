// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package runtime;

public class AdController {
    public AdController() { }
    public runtime.AdController.Tracker tracker;
    public static class Tracker {
        public Tracker() { }
        public void recordLatency(int a0, long a1) { }
        public void recordEvent(int a0, long a1, java.lang.Object a2, java.lang.Object a3, java.lang.String a4) { }
    }
}
