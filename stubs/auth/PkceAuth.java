// Stand-in (stubs/): Dropbox Android auth (com.dropbox.core:dropbox-android-sdk), internal name of the
// auth parameters the inlined Auth.startOAuth2PKCE stores in AuthActivity before starting it
// (DropboxFragment): host, request config, session state, and an unused extra.
package auth;

import hosts.DropboxHost;
import pkce.PkceConfig;
import session.SessionStore;

public final class PkceAuth {
    public final DropboxHost host;
    public final PkceConfig config;
    public final SessionStore session;
    public final Object extra;

    public PkceAuth(DropboxHost host, PkceConfig config, SessionStore session, Object extra) {
        this.host = host;
        this.config = config;
        this.session = session;
        this.extra = extra;
    }
}
