// Stand-in (stubs/): Google sign-in (com.google.android.gms:play-services-auth), internal name used by the first commit's inlined sign-in-client setup (GoogleDriveFragment);
// the GoogleSignInClient under its internal shape: apiOptions (the GoogleSignInOptions), context, and
// the sign-in mode (4: the regular sign-in Intent, as with Play services present). signOut forgets the
// account as the stand-in GoogleSignInClient does.
package signin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.Task;

import api.ApiSettings;

public class SignInClient {
    public final Context context;
    public final Object api;
    public final Object apiOptions;
    public final ApiSettings settings;

    public SignInClient(Context context, Object api, GoogleSignInOptions options, ApiSettings settings) {
        this.context = context;
        this.api = api;
        this.apiOptions = options;
        this.settings = settings;
    }

    public int getSignInMode() {
        return 4;
    }

    public Task<Void> signOut() {
        return GoogleSignIn.getClient(context, (GoogleSignInOptions) apiOptions).signOut();
    }
}
