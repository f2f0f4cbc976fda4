// Stand-in (stubs/): Firebase Remote Config's base exception (FirebaseRemoteConfigException).
package com.google.firebase.remoteconfig;

import com.google.firebase.FirebaseException;

public class FirebaseRemoteConfigException extends FirebaseException {
    public FirebaseRemoteConfigException(String message) {
        super(message);
    }
}
