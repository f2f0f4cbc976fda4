// Stand-in (stubs/): Google sign-in (com.google.android.gms:play-services-auth), internal name used by the first commit's inlined sign-in-client setup (GoogleDriveFragment);
// the sign-in API key (Auth.GOOGLE_SIGN_IN_API) the client is built for.
package auth;

public final class AuthApis {
    public static final Object signInApi = new Object();

    private AuthApis() {
    }
}
