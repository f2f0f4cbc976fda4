// Stand-in (stubs/): play-services-auth's GoogleSignIn (com.google.android.gms:play-services-auth).
// No Google sign-in service here; the code is handed a signed-in account without a real login:
//  - getLastSignedInAccount returns the account last signed in here, kept in the app's shared
//    preferences file "stubs.google.signin" (so each Robolectric test starts signed out), until the
//    client's signOut;
//  - an account is signed in by GoogleSignIn.Testing.completeSignIn(context, email), a test's (or the
//    start runner's) own call made when it answers the sign-in Intent: it returns the result Intent
//    to deliver with RESULT_OK. Nothing in the app calls it;
//  - or, with no stored state, by the setting (system property) "stubs.google.signin.account" = e-mail.
// A signed-in account is also put into the device's AccountManager (type "com.google"), as on a phone,
// so that google-api-client-android's GoogleAccountCredential finds it by name.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public final class GoogleSignIn {

    private static final String PREFS = "stubs.google.signin";
    private static final String KEY_EMAIL = "email";
    private static final String KEY_SIGNED_OUT = "signed_out";

    private GoogleSignIn() {
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        SharedPreferences prefs = prefs(context);
        String email = prefs.getString(KEY_EMAIL, null);
        if (email == null && !prefs.getBoolean(KEY_SIGNED_OUT, false)) {
            email = System.getProperty("stubs.google.signin.account");
        }
        if (email == null || email.isEmpty()) {
            return null;
        }
        addDeviceAccount(context, email);
        return new GoogleSignInAccount(email);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    /** Keeps email as the signed-in account; null signs out. */
    static void store(Context context, String email) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (email == null) {
            editor.remove(KEY_EMAIL).putBoolean(KEY_SIGNED_OUT, true);
        } else {
            editor.putString(KEY_EMAIL, email).remove(KEY_SIGNED_OUT);
        }
        editor.commit();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void addDeviceAccount(Context context, String email) {
        try {
            AccountManager manager = AccountManager.get(context);
            Account account = new Account(email, "com.google");
            for (Account existing : manager.getAccountsByType("com.google")) {
                if (existing.equals(account)) {
                    return;
                }
            }
            manager.addAccountExplicitly(account, null, null);
        } catch (RuntimeException ignored) {
            // A real device refuses to add accounts of another authenticator; nothing to do then.
        }
    }

    /** Test hook: never called by the app. */
    public static final class Testing {
        private Testing() {
        }

        /**
         * Signs email in (as if the user had picked that account) and returns the result Intent to
         * deliver, with Activity.RESULT_OK, for the Intent of GoogleSignInClient.getSignInIntent().
         */
        public static Intent completeSignIn(Context context, String email) {
            store(context, email);
            addDeviceAccount(context, email);
            return new Intent().putExtra("googleSignInAccount", new GoogleSignInAccount(email));
        }
    }
}
