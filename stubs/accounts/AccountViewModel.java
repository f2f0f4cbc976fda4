// Stand-in (stubs/): Firebase Remote Config (FirebaseRemoteConfig) under the name the tree's
// ResultObserver casts it to (not the app's viewmodel.AccountViewModel). No members of its own.
package accounts;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class AccountViewModel extends FirebaseRemoteConfig {
    protected AccountViewModel() {
    }
}
