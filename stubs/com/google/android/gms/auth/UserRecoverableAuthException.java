// Stand-in (stubs/): play-services-auth's UserRecoverableAuthException (com.google.android.gms:play-services-auth-base),
// referenced by google-api-client-android's GoogleAccountCredential. The stand-in GoogleAuthUtil never throws it.
package com.google.android.gms.auth;

import android.content.Intent;

public class UserRecoverableAuthException extends GoogleAuthException {

    private final Intent intent;

    public UserRecoverableAuthException(String message, Intent intent) {
        super(message);
        this.intent = intent;
    }

    public Intent getIntent() {
        return intent == null ? null : new Intent(intent);
    }
}
