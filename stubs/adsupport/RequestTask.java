// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package adsupport;

public class RequestTask {
    public RequestTask() { }
    public RequestTask(adsupport.PendingRequest a0, int a1) { }
}
