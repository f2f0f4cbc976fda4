/*
 * The coroutine body dismisses the LoadingDialogFragment it captured, then shows an alert on the
 * activity's mContext with a title, a message and one positive button handled by
 * DialogClickListener(9). The create and invoke pair rebuilds the block for each new continuation
 * and runs it at once. The body has no suspension point. It matches ShowAzureAccountErrorDialog
 * except for the message resource.
 */
package app.handlers;

import android.app.AlertDialog;

import app.callbacks.DialogClickListener;
import app.ui.LoadingDialogFragment;

import com.lanlaria.passwordmanager.AzureStorageAccountLoginActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ShowAzureErrorDialog extends SuspendLambda
        implements Function2<Object, Object, Object> {
    /**
     * Holds the LoadingDialogFragment passed as dialogFragment; it is dismissed before the alert
     * appears.
     */
    public final LoadingDialogFragment login;
    public final AzureStorageAccountLoginActivity activity;

    public ShowAzureErrorDialog(
            LoadingDialogFragment dialogFragment,
            AzureStorageAccountLoginActivity activity,
            Continuation<Object> $completion) {
        super(2, $completion);
        this.login = dialogFragment;
        this.activity = activity;
    }

    @Override
    public Continuation create(
            Object value,
            Continuation<?> $completion) {
        return new ShowAzureErrorDialog(
                login,
                activity,
                (Continuation<Object>) $completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // Creates a copy for the given scope and continuation and runs it with Unit as the resumed
        // value.
        return ((ShowAzureErrorDialog) create((CoroutineScope) p1, (Continuation<?>) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        // A failure result is rethrown here, so neither dialog is touched in that case.
        kotlin.ResultKt.throwOnFailure($result);
        login
                .dismiss();

        // mContext must be set by the time this runs; otherwise the exception follows the
        // dismissal above.
        AzureStorageAccountLoginActivity context = activity.mContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }

        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(2131886249)
                .setMessage(2131886317)
                .setPositiveButton(2131886155, new DialogClickListener(9))
                .create();
        dialog.show();

        return Unit.INSTANCE;
    }
}
