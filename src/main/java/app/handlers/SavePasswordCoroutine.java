package app.handlers;

import app.coroutines.context.Continuation;
import app.coroutines.jvm.ContinuationImpl;
import app.coroutines.scope.CoroutineScope;
import app.crypto.CryptoUtils;
import app.fonts.FontRequestClient;
import app.functions.Function2;
import app.jvm.Intrinsics;
import app.lang.Unit;
import app.security.EncryptedPreferences;
import app.security.EncryptedPreferencesEditor;
import app.vault.model2.Account2;

import com.lanlaria.passwordmanager.LoginActivity;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class SavePasswordCoroutine extends ContinuationImpl implements Function2 {
    public final String password;
    public final LoginActivity activity;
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
        EncryptedPreferencesEditor editor;
        FontRequestClient.throwOnFailure(result);
        LoginActivity activity = this.activity;
        EncryptedPreferences prefs = activity.encryptedPrefs;
        if (prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("encryptedPrefs");
            throw null;
        }
        editor = (EncryptedPreferencesEditor) prefs.edit();
        editor.putString("password", password);
        Account2 account = activity.authState;
        if (account == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mAccount");
            throw null;
        }
        editor.putString("email", account.getEmail());
        editor.putString("encryption_key", CryptoUtils.keyToString(key));
        editor.remove("password_has_been_changed");
        editor.apply();
        activity.onLoginSuccess();
        return Unit.INSTANCE;
    }
}
