// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package client;

public class AppEventListenerProxy implements client.IAppEventListener {
    private final android.os.IBinder remote;
    public AppEventListenerProxy(android.os.IBinder a0) { this.remote = a0; }
    public android.os.IBinder asBinder() { return this.remote; }
}
