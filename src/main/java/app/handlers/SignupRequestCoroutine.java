/*
 * The coroutine body runs during sign-up. It gets an AccountBackupClient from C_2.k using the
 * application context, then passes it, with the account id, email and folder path, to
 * CompatUtils.requestRecoveryEmail. It attaches two completion listeners to the returned Task: a
 * TaskCallback on the signup activity and a call to SignupActivity.finishSignup. The Task itself,
 * not Unit, is the coroutine's result.
 */
package app.handlers;

import android.content.Context;

import app.callbacks.TaskCallback;
import app.core.CompatUtils;
import com.google.android.gms.tasks.Task;
import app.ui.AccountBackupClient;
import app.vault.model2.Account2;

import com.lanlaria.passwordmanager.SignupActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class SignupRequestCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final String folderPath;
    public final Account2 account;
    public final SignupActivity activity;

    public SignupRequestCoroutine(SignupActivity activity,
                                  Account2 account,
                                  String folderPath,
                                  Continuation<Object> $completion) {
        super(2, $completion);
        this.activity = activity;
        this.account = account;
        this.folderPath = folderPath;
    }

    /**
     * Builds a copy for the new continuation with the same activity, account and folder path;
     * value is ignored.
     */
    public Continuation create(Object value, Continuation<?> $completion) {
        return new SignupRequestCoroutine(activity,
                account, folderPath, (Continuation<Object>) $completion);
    }

    public Object invoke(Object p1, Object p2) {
        return ((SignupRequestCoroutine) create((CoroutineScope) p1, (Continuation<?>) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    public Object invokeSuspend(Object $result) {
        kotlin.ResultKt.throwOnFailure($result);

        SignupActivity context = activity;

        // The application context, not the activity, is handed to C_2.k.
        AccountBackupClient google_backup = com.google.android.gms.internal.play_billing.C_2
                .k(activity.getApplicationContext());
        String accountId = account.getAccountId();
        String email = account.getEmail();
        // A null email ends the body here with a NullPointerException, before any request is made
        // or any listener is attached.
        Intrinsics.checkNotNull(email);
        Task task_0 = CompatUtils
                .requestRecoveryEmail(google_backup, accountId, email, folderPath);

        // the callback reports the result back to the signup screen
        task_0.addOnCompleteListener(new TaskCallback((Context) context, 28));
        // Sent or not (a failure is retried from the splash screen), the sign-up ends on the main screen.
        task_0.addOnCompleteListener(done -> SignupActivity.finishSignup(context));
        // The Task is returned without waiting; the listeners above run whenever it completes.
        return task_0;
    }
}
