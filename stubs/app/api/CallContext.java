// Stand-in (stubs/): Firebase Functions' per-call context (HttpsCallableContext). Empty: there is
// no signed-in user, instance id or app check token to send.
package app.api;

public class CallContext {
}
