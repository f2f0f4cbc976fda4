package utils;

import com.dropbox.core.DbxHost;
import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.http.HttpRequestor;
import com.dropbox.core.http.StandardHttpRequestor;

import java.io.IOException;
import java.net.HttpURLConnection;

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
        String url = System.getProperty("dropbox.url");
        DbxRequestConfig.Builder builder = DbxRequestConfig.newBuilder(CLIENT_IDENTIFIER);
        // Without the dropbox.url property, the SDK's default requestor is used and the real
        // Dropbox hosts are reached.
        return url == null ? builder.build() : builder.withHttpRequestor(new HostRequestor(url)).build();
    }

    /**
     * With the setting (system property) "dropbox.url", the Dropbox API's hosts (DbxHost.DEFAULT:
     * api, content) are reached at that address instead (the Dropbox replacement on loopback).
     */
    static final class HostRequestor extends StandardHttpRequestor {
        private final String url;

        HostRequestor(String url) {
            super(StandardHttpRequestor.Config.DEFAULT_INSTANCE);
            this.url = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        }

        @Override
        protected HttpURLConnection prepRequest(String address, Iterable<HttpRequestor.Header> headers, boolean streaming)
                throws IOException {
            for (String host : new String[]{DbxHost.DEFAULT.getApi(), DbxHost.DEFAULT.getContent()}) {
                // The "/" after the host keeps a host that only begins with the same name from
                // being rewritten. The path, with its leading "/", is kept after the new base.
                if (address.startsWith("https://" + host + "/")) {
                    address = url + address.substring(("https://" + host).length());
                }
            }
            return super.prepRequest(address, headers, streaming);
        }
    }

    /** The same configuration for the Dropbox link (PKCE) flow, under the auth SDK's type. */
    public static PkceConfig getRequestConfig() {
        return new PkceConfig(CLIENT_IDENTIFIER);
    }
}
