// Stand-in (stubs/): Firebase Remote Config's server failure (FirebaseRemoteConfigServerException),
// with the constructor the tree's DispatchCallback (kind 8) calls: message, HTTP status, error code.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigServerException extends FirebaseRemoteConfigException {
    private final int httpStatusCode;

    /**
     * The code is dropped; Firebase keeps it.
     */
    public FirebaseRemoteConfigServerException(String message, int httpStatusCode, int code) {
        super(message);
        this.httpStatusCode = httpStatusCode;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }
}
