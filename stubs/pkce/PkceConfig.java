// Stand-in (stubs/): Dropbox Android auth (com.dropbox.core:dropbox-android-sdk), internal name of the
// request config the first commit's inlined Auth.startOAuth2PKCE passes on (DropboxFragment): it is
// the public DbxRequestConfig of the served dropbox-core-sdk under that name.
package pkce;

import com.dropbox.core.DbxRequestConfig;

public class PkceConfig extends DbxRequestConfig {
    public PkceConfig(String clientIdentifier) {
        super(clientIdentifier);
    }
}
