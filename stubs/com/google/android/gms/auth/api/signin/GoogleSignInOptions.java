// Stand-in (stubs/): play-services-auth's GoogleSignInOptions (com.google.android.gms:play-services-auth).
// Holds the requested scopes and whether the e-mail was requested; the stand-in sign-in grants them all.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN =
            new GoogleSignInOptions(Collections.singleton(new Scope("profile")), false);

    // The library's internal names, for the first commit's inlined Builder.build() (GoogleDriveFragment):
    // M, N, O, P = the email, openid, games-lite and games scopes; L = DEFAULT_SIGN_IN; per instance
    // s = the scopes, D = the account, E = id token requested, F / G = server auth code requested /
    // forced refresh token, H / I = server client id / hosted domain, J = the extensions, K = the log
    // session id; m(J) keys the extensions by position.
    public static final Scope M = new Scope("email");
    public static final Scope N = new Scope("openid");
    public static final Scope O = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope P = new Scope("https://www.googleapis.com/auth/games");
    public static final GoogleSignInOptions L = DEFAULT_SIGN_IN;

    final Set<Scope> scopes;
    final boolean emailRequested;

    public final ArrayList<Scope> s;
    public Account D;
    public boolean E;
    public boolean F;
    public boolean G;
    public String H;
    public String I;
    public final ArrayList<Object> J = new ArrayList<>();
    public String K;

    private GoogleSignInOptions(Set<Scope> scopes, boolean emailRequested) {
        this.scopes = Collections.unmodifiableSet(new LinkedHashSet<>(scopes));
        this.emailRequested = emailRequested;
        this.s = new ArrayList<>(this.scopes);
    }

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested,
            boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId,
            String hostedDomain, Map<Integer, Object> extensions, String logSessionId) {
        this(new LinkedHashSet<>(scopes), scopes.contains(M));
        this.D = account;
        this.E = idTokenRequested;
        this.F = serverAuthCodeRequested;
        this.G = forceCodeForRefreshToken;
        this.H = serverClientId;
        this.I = hostedDomain;
        if (extensions != null) {
            this.J.addAll(extensions.values());
        }
        this.K = logSessionId;
    }

    public static Map<Integer, Object> m(ArrayList<Object> extensions) {
        Map<Integer, Object> map = new LinkedHashMap<>();
        if (extensions != null) {
            for (int i = 0; i < extensions.size(); i++) {
                map.put(i, extensions.get(i));
            }
        }
        return map;
    }

    public static final class Builder {
        private final Set<Scope> scopes = new LinkedHashSet<>();
        private boolean emailRequested;

        /**
         * Only the scopes and the e-mail flag are copied here; the library copies every option.
         */
        public Builder(GoogleSignInOptions options) {
            scopes.addAll(options.scopes);
            emailRequested = options.emailRequested;
        }

        public Builder requestScopes(Scope scope, Scope... scopes) {
            this.scopes.add(scope);
            Collections.addAll(this.scopes, scopes);
            return this;
        }

        /**
         * The library adds the email scope here; this stub only sets a flag, so the built scopes
         * lack it.
         */
        public Builder requestEmail() {
            emailRequested = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes, emailRequested);
        }
    }
}
