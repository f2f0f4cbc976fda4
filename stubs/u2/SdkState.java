// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package u2;

public class SdkState {
    public SdkState() { }
    public boolean isAvailable(android.content.Context a0) { return false; }
    public void reportException(java.lang.String a0, java.lang.Throwable a1) { }
}
