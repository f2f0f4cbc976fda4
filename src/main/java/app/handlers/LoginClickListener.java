/*
 * Handles three buttons on LoginActivity, chosen by kind. Kind 0 is the forgotten-password action:
 * it opens ResetPasswordActivity if a reset was requested less than ten minutes ago, and otherwise
 * asks for confirmation in a dialog. Kind 1 checks the typed password against the stored one, or
 * hands it to DecryptLauncherTask when the password is flagged as changed; on a mismatch it logs,
 * records and animates the failure, then calls handleFailedLogin. Any other kind shows the
 * biometric prompt.
 */
package app.handlers;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.biometric.BiometricPrompt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.security.crypto.EncryptedSharedPreferences;

import app.callbacks.DialogClickListener;
import app.core.ParamHolder;
import kotlin.jvm.internal.Intrinsics;
import app.ui.AccountBackupClient;
import converters.ColumnIndex;
import app.viewmodel.CategoryViewModel;
import app.vault.model2.Account2;
import app.vault.model2.SecurityEvent;

import com.lanlaria.passwordmanager.LoginActivity;
import com.lanlaria.passwordmanager.R;
import com.lanlaria.passwordmanager.ResetPasswordActivity;
import com.google.android.gms.internal.play_billing.C_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoginClickListener implements View.OnClickListener {

    /**
     * 0, 1 or any other value. Each value is tied to one button when the listener is created.
     */
    public final int kind;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity activity = this.activity;

        switch (kind) {
            case 0:
                int flagNone = LoginActivity.flagNone;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The current time in ColumnIndex.fromDate's units; request_date is compared in
                // the same units.
                long now = ColumnIndex.fromDate(new Date());
                EncryptedSharedPreferences prefs = activity.encryptedPrefs;
                if (prefs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("encryptedPrefs");
                    throw null;
                }
                // A missing request_date defaults to now, so the difference is zero, and the now
                // != requestDate test sends that case to the dialog. Integer division rounds down:
                // a difference of 599999 gives 9 and opens the reset screen, while 600000 gives 10
                // and shows the dialog. A request date later than now gives a negative result,
                // which also opens the reset screen.
                long requestDate = prefs.getLong("request_date", now);
                // a reset requested less than ten minutes ago opens the reset screen directly
                if ((now - requestDate) / 1000 / 60 < 10L && now != requestDate) {
                    Context applicationContext = activity.getApplicationContext();
                    activity.startActivity(new Intent(applicationContext, ResetPasswordActivity.class));
                } else {
                    LoginActivity context = activity.mContext;
                    if (context == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                        throw null;
                    }
                    // The dialog is built on mContext. The positive button hands control to
                    // ActionDialogListener with kind 1, and the negative one uses
                    // DialogClickListener(11).
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    String title = activity.getString(R.string.forgot_password);

                    builder.setTitle(title);
                    builder.setMessage(activity.getString(R.string.reset_password_message));
                    builder.setPositiveButton(activity.getString(R.string.okay), new ActionDialogListener(activity, 1));
                    builder.setNegativeButton(activity.getString(R.string.cancel), new DialogClickListener(11));
                    builder.create().show();
                }
                return;

            case 1:
                int flagNone2 = LoginActivity.flagNone;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The button is disabled and relabelled before the check, so it takes no further
                // taps while the check runs. Only the wrong-password branch below restores it.
                ParamHolder binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((MaterialButton) binding.store).setEnabled(false);
                ParamHolder binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String loadingText = activity.getResources().getString(R.string.logging_in);
                ((MaterialButton) binding2.store).setText(loadingText);
                ParamHolder binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // String.valueOf turns a null Editable into the text "null" instead of throwing.
                String password = String.valueOf(((TextInputEditText) binding3.provider).getText());
                EncryptedSharedPreferences prefs2 = activity.encryptedPrefs;
                if (prefs2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("encryptedPrefs");
                    throw null;
                }
                // Null when no password has been stored; in that case neither comparison below
                // matches.
                String storedPassword = prefs2.getString("password", null);
                EncryptedSharedPreferences prefs3 = activity.encryptedPrefs;
                if (prefs3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("encryptedPrefs");
                    throw null;
                }
                // When this flag is set, the stored value is not used. The check runs in
                // DecryptLauncherTask on the activity's lifecycle scope, so it is cancelled if the
                // activity is destroyed.
                if (prefs3.getBoolean("password_has_been_changed", false)) {
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DecryptLauncherTask(activity, password));
                } else {
                    // An exact, case-sensitive string match goes straight to onLoginSuccess and
                    // leaves the button disabled with its logging-in label.
                    if (storedPassword != null && password.equals(storedPassword)) {
                        activity.onLoginSuccess();
                    } else if (storedPassword != null && !password.equals(storedPassword)) {
                        // The analytics bundle marks this attempt as a failed password login and
                        // adds two values from C_2.q and C_2.p.
                        Bundle bundle = new Bundle();
                        bundle.putString("status", "failed");
                        bundle.putString("type", "password");
                        bundle.putString("time_part", C_2.q());
                        bundle.putString("lang_code", C_2.p());
                        FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
                        if (firebaseAnalytics != null) {
                            firebaseAnalytics.logEvent("login", bundle);
                            // From here the button is re-enabled with its log-in label, the error
                            // text is shown and shaken, and a security event is saved. These are
                            // the same steps LoginFailureCoroutine performs.
                            ParamHolder binding4 = activity.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((MaterialButton) binding4.store).setEnabled(true);
                            ParamHolder binding5 = activity.binding;
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            String labelText = activity.getResources().getString(R.string.log_in);
                            ((MaterialButton) binding5.store).setText(labelText);
                            ParamHolder binding6 = activity.binding;
                            if (binding6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) binding6.extra).setVisibility(0);
                            // The animation is loaded before the event is saved but only started
                            // after it, once the error text is already visible.
                            Animation animation = AnimationUtils.loadAnimation(activity, R.anim.shake_error);
                            CategoryViewModel securityViewModel = activity.securityViewModel;
                            if (securityViewModel == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("securityViewModel");
                                throw null;
                            }
                            securityViewModel.saveCategory(new SecurityEvent("login_failed_wrong_password", ""));
                            ParamHolder binding7 = activity.binding;
                            if (binding7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((TextView) binding7.extra).startAnimation(animation);
                            LoginActivity context2 = activity.mContext;
                            if (context2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                throw null;
                            }
                            // A backup client built from mContext, plus the account's id and
                            // email, go to handleFailedLogin as the last step of a failed attempt.
                            AccountBackupClient client = C_2.k(context2);
                            Account2 account = activity.authState;
                            if (account == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mAccount");
                                throw null;
                            }
                            String accountId = account.getAccountId();
                            Account2 account2 = activity.authState;
                            if (account2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mAccount");
                                throw null;
                            }
                            String email = account2.getEmail();
                            activity.handleFailedLogin(client, accountId, email);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                            throw null;
                        }
                    }
                }
                return;

            default:
                int flagNone3 = LoginActivity.flagNone;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Both the prompt and its info must already be set on the activity. authenticate
                // shows the system dialog and reports the outcome through the prompt's callback.
                BiometricPrompt biometricPrompt = activity.biometricPrompt;
                if (biometricPrompt == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("biometricPrompt");
                    throw null;
                }
                BiometricPrompt.PromptInfo promptInfo = activity.promptInfo;
                if (promptInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("promptInfo");
                    throw null;
                }
                biometricPrompt.authenticate(promptInfo);
                return;
        }
    }
}
