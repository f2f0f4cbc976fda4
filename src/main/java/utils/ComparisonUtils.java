package utils;

import com.dropbox.core.DbxRequestConfig;

import pkce.PkceConfig;

/**
 * The Dropbox request configuration shared by the app's Dropbox calls (SyncWithDropboxWorker
 * builds its DbxClientV2 with it; DropboxFragment starts the PKCE link with it).
 */
public final class ComparisonUtils {
    /** The client identifier the app sends to the Dropbox API. */
    public static final String CLIENT_IDENTIFIER = "PasswordManager";

    private ComparisonUtils() {
    }

    public static DbxRequestConfig createClientConfig() {
        return DbxRequestConfig.newBuilder(CLIENT_IDENTIFIER).build();
    }

    /** The same configuration for the Dropbox link (PKCE) flow, under the auth SDK's type. */
    public static PkceConfig getRequestConfig() {
        return new PkceConfig(CLIENT_IDENTIFIER);
    }
}
