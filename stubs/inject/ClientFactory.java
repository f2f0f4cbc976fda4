// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package inject;

public class ClientFactory {
    public ClientFactory() { }
    public ClientFactory(android.app.Application a0, inject.Scheduler a1, inject.Storage a2, inject.Network a3, inject.Monitor a4) { }
}
