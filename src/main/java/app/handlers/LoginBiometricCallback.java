/*
 * Handles the three outcomes of a biometric prompt on LoginActivity. A recognized biometric
 * completes login and records a success security event. An unrecognized one records a failure
 * security event plus an analytics event. An error only logs analytics; errorCode and errString
 * are not used beyond the null check.
 */
package app.handlers;

import androidx.biometric.BiometricPrompt;

import kotlin.jvm.internal.Intrinsics;
import app.vault.model2.SecurityEvent;
import app.viewmodel.CategoryViewModel;

import com.lanlaria.passwordmanager.LoginActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class LoginBiometricCallback extends BiometricPrompt.AuthenticationCallback {
    public final LoginActivity activity;

    public LoginBiometricCallback(LoginActivity activity) {
        this.activity = activity;
    }

    // authentication failed
    @Override
    public final void onAuthenticationFailed() {
        String str;
        LoginActivity topActivity = this.activity;
        CategoryViewModel securityViewModel = topActivity.securityViewModel;
        if (securityViewModel != null) {
            str = "";
            SecurityEvent event = new SecurityEvent("login_failed_biometric", str);
            // The security event is saved before firebaseAnalytics is checked, so the failure is
            // already recorded if that field turns out to be unset and throws.
            securityViewModel.saveCategory(event);
            topActivity = this.activity;
            FirebaseAnalytics analytics = topActivity.firebaseAnalytics;
            if (analytics != null) {
                str = "login_failed_fingerprint";
                analytics.logEvent(str, null);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("securityViewModel");
        throw null;
    }

    // authentication succeeded
    @Override
    public final void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
        String str;
        Intrinsics.checkNotNullParameter(result, "result");
        int flagNone = LoginActivity.flagNone;
        LoginActivity topActivity = this.activity;
        // Login goes ahead before the event is written. If securityViewModel is unset, the
        // exception comes after onLoginSuccess has already run.
        topActivity.onLoginSuccess();

        CategoryViewModel securityViewModel = topActivity.securityViewModel;
        if (securityViewModel != null) {
            str = "";
            SecurityEvent event = new SecurityEvent("login_success_biometric", str);
            securityViewModel.saveCategory(event);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("securityViewModel");
        throw null;
    }

    // authentication error
    @Override
    public final void onAuthenticationError(int errorCode, CharSequence errString) {
        String str;
        Intrinsics.checkNotNullParameter(errString, "errString");
        // Errors, including cancelling the prompt, produce no security event, only this analytics
        // entry.
        FirebaseAnalytics analytics = this.activity.firebaseAnalytics;
        if (analytics != null) {
            str = "login_error_fingerprint";
            analytics.logEvent(str, null);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
}
