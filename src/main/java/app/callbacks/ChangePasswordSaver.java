/*
 * Saves a password change as a coroutine body: the account goes to the fragment's
 * AccountViewModel, the fragment's newPassword is written to its encrypted preferences under
 * "password", and a "change_password" SecurityEvent is recorded through the security view model.
 * It then dismisses the dialog, shows the account-saved toast and pops the back stack. create
 * copies the captured fragment, account and dialog into a new instance bound to a given
 * continuation, and invoke builds that instance and runs its body once. Each fragment property is
 * checked before use, and an unset one throws an uninitialized-property exception that skips every
 * later step.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.lanlaria.passwordmanager.R;
import com.lanlaria.passwordmanager.fragment.ChangePasswordFragment;

import kotlin.coroutines.Continuation;
import app.vault.model2.Account2;
import app.vault.model2.SecurityEvent;
import app.viewmodel.AccountViewModel;
import app.viewmodel.CategoryViewModel;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import androidx.appcompat.app.AlertDialog;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ChangePasswordSaver extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChangePasswordFragment fragment;
    public final Account2 account;
    public final Dialog dialog;

    public ChangePasswordSaver(ChangePasswordFragment fragment, Account2 account, AlertDialog dialog, Continuation continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.account = account;
        this.dialog = dialog;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the value passed in is a failure result, so nothing is saved after a failed
        // resume.
        ResultKt.throwOnFailure(result);
        AccountViewModel accountViewModel = fragment.accountViewModel;
        if (accountViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("accountViewModel");
            throw null;
        }
        // The account is saved before the preferences are checked, so an unset encryptedPrefs
        // still leaves the account saved but the stored password unchanged.
        accountViewModel.saveAccount(this.account);
        SharedPreferences comment32 = fragment.encryptedPrefs;
        if (comment32 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("encryptedPrefs");
            throw null;
        }
        SharedPreferences.Editor editor = comment32.edit();
        editor.putString("password", fragment.newPassword);
        // apply() commits the edit in memory at once and writes it to disk in the background
        // without waiting.
        editor.apply();

        CategoryViewModel securityViewModel = fragment.securityViewModel;
        if (securityViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("securityViewModel");
            throw null;
        }
        SecurityEvent eventChangePassword = new SecurityEvent("change_password", "");
        securityViewModel.saveCategory(eventChangePassword);

        try {
            this.dialog.dismiss();
        } catch (Exception ignored) {
            // a failed dismiss is ignored; the toast and back navigation below still run
        } catch (Throwable dontCare) {
            Context context = this.fragment.mContext;
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                throw null;
            }
            Toast.makeText(context, this.fragment.getString(R.string.account_saved), 0).show();
            fragment.getParentFragmentManager().popBackStack();
            throw dontCare;
        }
        Context context = this.fragment.mContext;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        Toast.makeText(context, this.fragment.getString(R.string.account_saved), 0).show();
        fragment.getParentFragmentManager().popBackStack();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation value2) {
        // The cast is needed because the field is typed Dialog; it always holds because the
        // constructor only accepts an AlertDialog.
        return new ChangePasswordSaver(this.fragment, this.account, (AlertDialog) this.dialog, value2);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        ChangePasswordSaver changePasswordSaver = (ChangePasswordSaver) this.create((CoroutineScope) coroutineScope, (Continuation) continuation);
        // The body's return value is dropped, so invoke always returns Unit.
        changePasswordSaver.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
