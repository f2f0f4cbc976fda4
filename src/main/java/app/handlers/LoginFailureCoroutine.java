/*
 * Restores LoginActivity's login screen after a wrong password; the coroutine body never suspends.
 * It re-enables the login button with its label, shows the error text with a shake animation, and
 * saves a login_failed_wrong_password security event. It then passes a backup client, the account
 * id and the email to handleFailedLogin. These steps match the wrong-password branch of
 * LoginClickListener, except that no analytics event is logged here. An unset activity field
 * throws UninitializedPropertyAccessException with its name and stops the remaining steps.
 */
package app.handlers;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import app.core.ParamHolder;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.ui.AccountBackupClient;
import app.viewmodel.CategoryViewModel;
import app.vault.model2.Account2;
import app.vault.model2.SecurityEvent;

import com.lanlaria.passwordmanager.LoginActivity;
import com.lanlaria.passwordmanager.R;
import com.google.android.gms.internal.play_billing.C_2;
import com.google.android.material.button.MaterialButton;

public final class LoginFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginActivity activity;
    public LoginFailureCoroutine(LoginActivity activity, Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    /**
     * The scope value is ignored; the new instance only carries the activity forward.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        Continuation cont;
        cont = completion;
        return new LoginFailureCoroutine(this.activity, cont);
    }

    /**
     * Runs the body at once and returns Unit, whatever invokeSuspend returns.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        LoginFailureCoroutine coroutine = (LoginFailureCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit instance = Unit.INSTANCE;
        coroutine.invokeSuspend(instance);
        return instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        String str;
        String msg;
        Animation animation;
        // Throws if the coroutine was resumed with a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        LoginActivity activity = this.activity;
        ParamHolder binding = activity.binding;
        if (binding != null) {
            ((MaterialButton) binding.store).setEnabled(true);
            // binding is read again from the activity before each use instead of reusing the
            // earlier reference.
            binding = this.activity.binding;
            if (binding != null) {
                // The label resource is given here as a literal id.
                String labelText = activity.getResources().getString(2131886337);
                ((MaterialButton) binding.store).setText(labelText);
                binding = this.activity.binding;
                if (binding != null) {
                    ((TextView) binding.extra).setVisibility(View.VISIBLE);
                    LoginActivity context = this.activity.mContext;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    // The animation is loaded with mContext, so mContext must be set before the
                    // shake can run.
                    animation = AnimationUtils.loadAnimation(context, R.anim.shake_error);
                    CategoryViewModel securityViewModel = this.activity.securityViewModel;
                    if (securityViewModel != null) {
                        msg = "";
                        SecurityEvent event = new SecurityEvent("login_failed_wrong_password", msg);
                        // The event has an empty detail string, like the other security events in
                        // these handlers.
                        securityViewModel.saveCategory(event);
                        binding = this.activity.binding;
                        if (binding != null) {
                            ((TextView) binding.extra).startAnimation(animation);
                            LoginActivity context2 = this.activity.mContext;
                            if (context2 != null) {
                                String accountId;
                                // The client is built from mContext. The account id and email come
                                // from authState, and an unset authState throws with the name
                                // mAccount.
                                AccountBackupClient client = C_2.k(context2);
                                Account2 account = this.activity.authState;
                                if (account != null) {
                                    accountId = account.getAccountId();
                                    Account2 account2 = this.activity.authState;
                                    if (account2 != null) {
                                        String email = account2.getEmail();
                                        activity = this.activity;
                                        activity.handleFailedLogin(client, accountId, email);
                                        return Unit.INSTANCE;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mAccount");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mAccount");
                                throw null;
                            }
                            str = "mContext";
                            Intrinsics.throwUninitializedPropertyAccessException(str);
                            throw null;
                        }
                        str = "binding";
                        Intrinsics.throwUninitializedPropertyAccessException(str);
                        throw null;
                    }
                    msg = "securityViewModel";
                    Intrinsics.throwUninitializedPropertyAccessException(msg);
                    throw null;
                }
                msg = "binding";
                Intrinsics.throwUninitializedPropertyAccessException(msg);
                throw null;
            }
            str = "binding";
            Intrinsics.throwUninitializedPropertyAccessException(str);
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
