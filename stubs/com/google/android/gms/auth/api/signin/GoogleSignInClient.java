// Stand-in (stubs/): play-services-auth's GoogleSignInClient (com.google.android.gms:play-services-auth).
// getSignInIntent returns an Intent (action com.google.android.gms.auth.GOOGLE_SIGN_IN, this app's
// package) that no activity here answers: a test answers it itself, with the result Intent from
// GoogleSignIn.Testing.completeSignIn(context, email) and RESULT_OK (see GoogleSignIn). signOut forgets
// the account.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * The options are not put into the intent, unlike in the library.
     */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage(context.getPackageName());
    }

    public Task<Void> signOut() {
        GoogleSignIn.store(context, null);
        return Tasks.forResult(null);
    }
}
