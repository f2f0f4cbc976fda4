// Stand-in (stubs/): library-internal name used only by a bundled library copy in the first commit; members as the code calls them, plain bodies.
package app.http;

public class CallbackHandler {
    public CallbackHandler() { }
    public <T> T onFailure(app.http.HttpCall a0, java.io.IOException a1) { return null; }
    public <T> T onResponse(app.http.HttpCall a0, app.http.HttpResponse a1) { return null; }
    public <T> T onFailure(app.http.HttpCall a0, java.lang.Throwable a1) { return null; }
}
