// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package ads.http;

public class RetryCallback {
    public RetryCallback() { }
    public void notifyServer() throws java.io.IOException { }
}
