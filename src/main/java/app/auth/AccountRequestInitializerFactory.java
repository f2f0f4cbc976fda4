/*
 * Builds a fresh `AccountRequestInitializer` on each `g()` call. It asks its first provider for a
 * `Context` and its second for an `AuthSettings`, so every result reflects what the providers
 * return at that moment.
 */
package app.auth;

import android.content.Context;

import com.google.android.gms.internal.ads.df;
import com.google.android.gms.internal.ads.lf;
import com.google.android.gms.internal.ads.nE;
import com.google.android.gms.internal.ads.rE;

import app.account.AuthSettings;

public final class AccountRequestInitializerFactory implements nE {
    public final rE contextProvider;
    public final rE credentialProvider;

    public AccountRequestInitializerFactory(df contextProvider, lf credentialProvider) {
        this.contextProvider = contextProvider;
        this.credentialProvider = credentialProvider;
    }

    @Override
    public final Object g() {
        // If either provider yields a different type, the cast throws `ClassCastException` here.
        return new AccountRequestInitializer((Context) this.contextProvider.g(), (AuthSettings) this.credentialProvider.g());
    }
}
