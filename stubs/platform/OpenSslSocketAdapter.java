// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package platform;

public class OpenSslSocketAdapter extends platform.SocketAdapter {
    public OpenSslSocketAdapter() { }
    public OpenSslSocketAdapter(java.lang.Class a0) { }
}
