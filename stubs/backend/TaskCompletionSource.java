// Stand-in (stubs/): Firebase Functions' call options (HttpsCallOptions) under the name the tree's
// CompatUtils creates them with (not the gms Tasks class). No members of its own: see
// app.api.CallOptions.
package backend;

public class TaskCompletionSource extends u5.f_2 {
}
