// Stand-in (stubs/): play-services-auth's GoogleAuthException (com.google.android.gms:play-services-auth-base),
// which google-api-client-android's GoogleAccountCredential catches and wraps.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {

    public GoogleAuthException() {
    }

    public GoogleAuthException(String message) {
        super(message);
    }
}
