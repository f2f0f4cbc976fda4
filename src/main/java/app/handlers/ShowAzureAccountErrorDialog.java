/*
 * The coroutine body dismisses the given progress dialog, then shows an alert built on the
 * activity's mContext, with a fixed title, message and positive button resource, the button wired
 * to DialogClickListener(9). create and invoke follow the usual SuspendLambda pattern, and with no
 * suspension point invokeSuspend runs straight through. It differs from ShowAzureErrorDialog only
 * in the message resource.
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

public final class ShowAzureAccountErrorDialog extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final LoadingDialogFragment progress;
    public final AzureStorageAccountLoginActivity activity;

    public ShowAzureAccountErrorDialog(
            LoadingDialogFragment progress,
            AzureStorageAccountLoginActivity activity,
            Continuation<Object> $completion) {
        super(2, $completion);
        this.progress = progress;
        this.activity = activity;
    }

    /**
     * Builds a copy bound to the new continuation with the same dialog and activity; value is
     * unused.
     */
    @Override
    public Continuation create(
            Object value,
            Continuation<?> $completion) {
        return new ShowAzureAccountErrorDialog(
                progress,
                activity,
                (Continuation<Object>) $completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((ShowAzureAccountErrorDialog) create((CoroutineScope) p1, (Continuation<?>) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object $result) {
        // A failure result is rethrown before anything on screen changes.
        kotlin.ResultKt.throwOnFailure($result);

        // The progress dialog is closed first, so it is not left above the alert.
        progress
                .dismiss();
        // The alert is built on the context held in mContext. If that is unset, the exception
        // comes after the progress dialog has already been dismissed.
        AzureStorageAccountLoginActivity context = activity.mContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        AlertDialog dialog = new AlertDialog.Builder(context)

                .setTitle(2131886249)
                .setMessage(2131886318)
                .setPositiveButton(2131886155, new DialogClickListener(9))
                .create();
        // create only builds the dialog; show is needed to display it.
        dialog.show();

        return Unit.INSTANCE;
    }
}
