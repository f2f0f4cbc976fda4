/*
 * Attaches Google account credentials to HTTP requests for one account name. `initialize` builds a
 * new `GoogleAccountCredential` from the stored context, package name and account name on every
 * request, and lets it set up the request. `fetchToken` asks `GoogleAuthUtil` for a token directly
 * and rethrows any failure unchanged. The account name is copied from `AuthSettings` at
 * construction and can be reassigned later.
 */
package app.auth;

import android.accounts.AccountManager;
import android.content.Context;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;

import com.google.android.gms.auth.GoogleAuthUtil;

import app.account.AuthSettings;

public final class AccountRequestInitializer implements HttpRequestInitializer {
    public final Context context;
    public final String packageName;
    public String accountName;

    public AccountRequestInitializer(Context context, AuthSettings authSettings) {
        this.context = context;
        this.packageName = context.getPackageName();
        this.accountName = authSettings.accountName;
    }

    @Override // com.google.api.client.http.HttpRequestInitializer
    public void initialize(HttpRequest httpRequest) {
        // A credential is built per request, so a new value in `accountName` applies from the next
        // initialized request on.
        GoogleAccountCredential handler = new GoogleAccountCredential(this.context, this.packageName).setSelectedAccountName(this.accountName);
        handler.initialize(httpRequest);
    }

    public String fetchToken() {
        try {
            // Any `Throwable` from the lookup, checked or not, reaches the caller as is, with no
            // wrapping exception.
            return GoogleAuthUtil.getToken(this.context, this.accountName, this.packageName);
        } catch (Throwable thrown) {
            // Propagates the original exception without declaring it
            throw sneakyThrow(thrown);
        }
    }

    public AccountRequestInitializer(Context context, String packageName) {
        AccountManager.get(context);
        this.context = context;
        this.packageName = packageName;
    }

    /**
     * The cast to `T` is erased at runtime, so the `throw` throws the original object. The
     * `RuntimeException` return type exists only so callers can write `throw sneakyThrow(...)` and
     * satisfy the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
