/*
 * Coroutine body that leaves the reset-password flow: it dismisses the dialog, starts MainActivity
 * and finishes this activity along with the ones beneath it that share its affinity. create
 * rebuilds the continuation around the same activity and dialog, and invoke runs the body once
 * with Unit.
 */
package app.handlers;

import android.app.Dialog;
import android.content.Intent;

import kotlin.coroutines.Continuation;

import com.lanlaria.passwordmanager.MainActivity;
import com.lanlaria.passwordmanager.ResetPasswordActivity;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;

public final class ResetPasswordContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ResetPasswordActivity activity;
    public final Dialog dialog;

    public ResetPasswordContinuation(ResetPasswordActivity resetPasswordActivity, Dialog appDialog, Continuation continuation) {
        super(2, continuation);
        this.activity = resetPasswordActivity;
        this.dialog = appDialog;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResetPasswordContinuation(this.activity, this.dialog, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetPasswordContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ResetPasswordActivity context = this.activity.context;
        // The context is checked before anything else, so an unset context throws without
        // dismissing the dialog or starting MainActivity.
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        Intent intent = new Intent(context, MainActivity.class);
        this.dialog.dismiss();
        this.activity.startActivity(intent);
        // finishAffinity finishes this activity and those below it in the task with the same
        // affinity, so going back from MainActivity does not return to the reset screens.
        this.activity.finishAffinity();
        return Unit.INSTANCE;
    }
}
