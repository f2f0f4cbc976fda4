// Stand-in (stubs/): Firebase Remote Config (FirebaseRemoteConfig) under the shrunk name the tree's
// DispatchCallback (kind 15) casts it to; FirebaseRemoteConfig.getInstance() creates this class.
package V5;

public class c_2 extends accounts.AccountViewModel {
    public c_2() {
    }
}
