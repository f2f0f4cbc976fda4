// Stand-in (stubs/): Dropbox Android auth (com.dropbox.core:dropbox-android-sdk), internal name of the
// auth session state the inlined PKCE start hands to AuthActivity (DropboxFragment). Holds nothing.
package session;

public final class SessionStore {
    public static final SessionStore INSTANCE = new SessionStore();

    private SessionStore() {
    }
}
