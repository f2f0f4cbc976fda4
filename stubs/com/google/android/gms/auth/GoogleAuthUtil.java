// Stand-in (stubs/): play-services-auth's GoogleAuthUtil (com.google.android.gms:play-services-auth-base).
// No Google account service here: getToken hands out the OAuth token named by the setting (system
// property) "stubs.google.authToken", default "stand-in-google-token", for any non-empty account
// name; the Drive replacement in stubs/ is what receives it. Called by the app
// (AccountRequestInitializer) and by google-api-client-android's GoogleAccountCredential.getToken.
package com.google.android.gms.auth;

import android.accounts.Account;
import android.content.Context;
import java.io.IOException;

public final class GoogleAuthUtil {

    public static final String GOOGLE_ACCOUNT_TYPE = "com.google";

    private GoogleAuthUtil() {
    }

    /**
     * The scope is ignored here, and unlike the library this stub does not refuse a call on the
     * main thread.
     */
    public static String getToken(Context context, String accountName, String scope)
            throws IOException, UserRecoverableAuthException, GoogleAuthException {
        if (accountName == null || accountName.isEmpty()) {
            throw new GoogleAuthException("BadUsername: no account name (stand-in GoogleAuthUtil)");
        }
        return System.getProperty("stubs.google.authToken", "stand-in-google-token");
    }

    public static String getToken(Context context, Account account, String scope)
            throws IOException, UserRecoverableAuthException, GoogleAuthException {
        return getToken(context, account == null ? null : account.name, scope);
    }

    public static void clearToken(Context context, String token) throws GoogleAuthException, IOException {
    }
}
