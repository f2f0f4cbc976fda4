// Stand-in (stubs/): Dropbox Android auth's AuthActivity (com.dropbox.core:dropbox-android-sdk, not served;
// no Dropbox sign-in service here). Under the first commit's internal names (DropboxFragment):
//  - E: the auth parameters set before the activity starts;
//  - s: the result of the last link, an Intent with the SDK's extras ACCESS_TOKEN, REFRESH_TOKEN,
//    EXPIRES_AT (long), UID and CONSUMER_KEY, or null while nothing was linked.
// The activity links without a real login only when the setting (system property)
// "stubs.dropbox.access_token" is set (optionally "stubs.dropbox.refresh_token"): it then stores that
// result in s; otherwise it leaves s null. Either way it finishes at once.
package com.dropbox.core.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import auth.PkceAuth;

public class AuthActivity extends Activity {
    public static volatile PkceAuth E;
    public static volatile Intent s;

    /** The Dropbox SDK's fallback when no activity resolves the auth intent (app.task.TaskRunner kind 0). */
    public void b(String stateNonce) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String token = System.getProperty("stubs.dropbox.access_token");
        if (token != null && !token.isEmpty()) {
            Intent result = new Intent();
            result.putExtra("ACCESS_TOKEN", token);
            result.putExtra("REFRESH_TOKEN", System.getProperty("stubs.dropbox.refresh_token"));
            result.putExtra("EXPIRES_AT", -1L);
            result.putExtra("UID", "stub-dropbox-user");
            result.putExtra("CONSUMER_KEY", "YOUR_DROPBOX_APP_KEY");
            s = result;
        } else {
            s = null;
        }
        finish();
    }
}
