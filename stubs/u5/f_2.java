// Stand-in (stubs/): Firebase Functions' call options (HttpsCallOptions) under the shrunk name the
// tree's DispatchCallback (kind 23) casts them to. No members of its own: see app.api.CallOptions.
package u5;

public class f_2 extends app.api.CallOptions {
}
