// Stand-in (stubs/): Firebase Functions' call options (HttpsCallOptions); the tree also names them
// u5.f_2 (DispatchCallback) and backend.TaskCompletionSource (CompatUtils), both subclasses.
package app.api;

public class CallOptions {
    /** Connect and read timeout of one call, in milliseconds (the library's default, 70 s). */
    public long timeout = 70_000L;
}
