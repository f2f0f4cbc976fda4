// Stand-in (stubs/): Firebase Remote Config's throttled-fetch failure
// (FirebaseRemoteConfigFetchThrottledException).
package com.google.firebase.remoteconfig;

/**
 * Carries the time, in milliseconds, at which fetch throttling ends.
 */
public class FirebaseRemoteConfigFetchThrottledException extends FirebaseRemoteConfigException {
    private final long throttleEndTimeMillis;

    public FirebaseRemoteConfigFetchThrottledException(String message, long throttleEndTimeMillis) {
        super(message);
        this.throttleEndTimeMillis = throttleEndTimeMillis;
    }

    public long getThrottleEndTimeMillis() {
        return throttleEndTimeMillis;
    }
}
