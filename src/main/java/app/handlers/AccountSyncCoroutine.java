/*
 * Requests a recovery email for an account from a coroutine scope and sends the outcome back to
 * the splash screen. A backup client is built from the activity's application context and given
 * the account id, email and secret. The returned Task gets a DispatchCallback for the activity and
 * account, so all result handling happens in that listener, not here.
 */
package app.handlers;

import android.content.Context;

import app.callbacks.DispatchCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.core.CompatUtils;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import com.google.android.gms.tasks.Task;
import app.ui.AccountBackupClient;
import app.vault.model2.Account2;

import com.lanlaria.passwordmanager.SplashScreenActivity;
import com.google.android.gms.internal.play_billing.C_2;

public final class AccountSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Account2 account;
    public final SplashScreenActivity activity;
    public final String secret;
    public AccountSyncCoroutine(SplashScreenActivity activity, Account2 account, String secret, Continuation completion) {
        super(2, completion);
        this.activity = activity;
        this.account = account;
        this.secret = secret;
    }

    /**
     * The scope value is ignored. Each call builds a fresh instance with the same activity,
     * account and secret, so running it again repeats the same request.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation cont = completion;
        return new AccountSyncCoroutine(this.activity, this.account, this.secret, cont);
    }

    /**
     * This passes through whatever invokeSuspend returns, which is the Task itself rather than
     * Unit.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        AccountSyncCoroutine coroutine = (AccountSyncCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        SplashScreenActivity activity = this.activity;
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        AccountBackupClient api = C_2.k(applicationContext);
        Account2 account = this.account;
        String accountId = account.getAccountId();
        String email = account.getEmail();
        // A null email throws here, before any request is sent.
        Intrinsics.checkNotNull(email);
        Task taskRequestRecoveryEmail = CompatUtils.requestRecoveryEmail(api, accountId, email, this.secret);
        // The listener gets the activity, the constant 22 and the account. The Task is not
        // awaited, so invokeSuspend returns as soon as the listener is attached.
        DispatchCallback dispatchCallback = new DispatchCallback(activity, 22, account);
        taskRequestRecoveryEmail.addOnCompleteListener(dispatchCallback);
        return taskRequestRecoveryEmail;
    }
}
