// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package biometric;

public class EventLiveData {
    public EventLiveData() { }
    public void post(biometric.AuthEvent a0) { }
}
