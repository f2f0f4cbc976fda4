/*
 * Saves the credentials for LoginActivity and completes login; the coroutine body never suspends.
 * The password, the account email and a string form of the key are written to the encrypted
 * preferences, the password_has_been_changed flag is removed, and then onLoginSuccess runs. With
 * the flag gone, the next password login in LoginClickListener compares against the stored
 * password directly instead of going through DecryptLauncherTask.
 */
package app.handlers;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import crypto.CryptoUtils;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import android.content.SharedPreferences;
import androidx.security.crypto.EncryptedSharedPreferences;
import app.vault.model2.Account2;

import com.lanlaria.passwordmanager.LoginActivity;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class SavePasswordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String password;
    public final LoginActivity activity;
    /**
     * Typed as SecretKey, but it always holds a SecretKeySpec because the constructor only accepts
     * that type. The cast in create depends on this.
     */
    public final SecretKey key;
    public SavePasswordCoroutine(LoginActivity activity, String password, SecretKeySpec key, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.password = password;
        this.key = key;
    }


    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation cont;
        cont = completion;
        return new SavePasswordCoroutine(this.activity, this.password, (SecretKeySpec) key, cont);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SavePasswordCoroutine coroutine = (SavePasswordCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit instance = Unit.INSTANCE;
        coroutine.invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SharedPreferences.Editor editor;
        ResultKt.throwOnFailure(result);
        LoginActivity activity = this.activity;
        EncryptedSharedPreferences prefs = activity.encryptedPrefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("encryptedPrefs");
            throw null;
        }
        // All four edits go through one editor and take effect together. apply writes in the
        // background, so onLoginSuccess can run before the data reaches disk.
        editor = (SharedPreferences.Editor) prefs.edit();
        editor.putString("password", password);
        Account2 account = activity.authState;
        if (account == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAccount");
            throw null;
        }
        // An unset authState throws here, after the editor was opened but before apply, so nothing
        // is written.
        editor.putString("email", account.getEmail());
        editor.putString("encryption_key", CryptoUtils.keyToString(key));
        editor.remove("password_has_been_changed");
        editor.apply();
        activity.onLoginSuccess();
        return Unit.INSTANCE;
    }
}
