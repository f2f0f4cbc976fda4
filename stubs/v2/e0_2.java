// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package v2;

public class e0_2 extends client.RemoteInfo {
    public e0_2() { }
}
