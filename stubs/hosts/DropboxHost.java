// Stand-in (stubs/): Dropbox Android auth (com.dropbox.core:dropbox-android-sdk), internal name of the
// host set the inlined PKCE start uses (DropboxFragment); DEFAULT wraps the served core SDK's DbxHost.DEFAULT.
package hosts;

import com.dropbox.core.DbxHost;

public final class DropboxHost {
    public static final DropboxHost DEFAULT = new DropboxHost(DbxHost.DEFAULT);

    public final DbxHost host;

    public DropboxHost(DbxHost host) {
        this.host = host;
    }
}
