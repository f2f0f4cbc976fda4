/*
 * Coroutine body that dismisses the given dialog, shows the txt_subscribe_check_your_email string
 * as a long toast, and pops the parent fragment manager's back stack. Once past the failure check,
 * any exception in those steps is caught and only printed, including the one thrown when mContext
 * is unset, so the coroutine then completes normally.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lanlaria.passwordmanager.R;
import com.lanlaria.passwordmanager.fragment.SubscribeFragment;

public final class SubscribeDismissTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final Dialog dialog;
    public final SubscribeFragment fragment;

    public SubscribeDismissTask(AlertDialog appDialog, SubscribeFragment subscribeFragment, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.dialog = appDialog;
        this.fragment = subscribeFragment;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        return new SubscribeDismissTask((AlertDialog) this.dialog, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SubscribeDismissTask) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        SubscribeFragment subscribeFragment = this.fragment;
        // A failed incoming result throws here, outside the try, so this error is not swallowed by
        // the catch below.
        kotlin.ResultKt.throwOnFailure(value);
        try {
            this.dialog.dismiss();
            Context context = subscribeFragment.mContext;
            if (context != null) {
                // 1 is Toast.LENGTH_LONG.
                Toast.makeText(context, subscribeFragment.getString(R.string.txt_subscribe_check_your_email), 1).show();
                subscribeFragment.getParentFragmentManager().popBackStack();
            } else {
                // The exception thrown here is caught below. An unset mContext therefore leaves
                // the dialog dismissed, but no toast is shown and no pop happens.
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return kotlin.Unit.INSTANCE;
    }
}
