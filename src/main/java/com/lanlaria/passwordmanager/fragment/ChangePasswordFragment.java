/*
 * Lets the user replace the master password after retyping the current one. onCreateView looks up
 * the two inputs and two error labels, hides the labels, and registers two text watchers and a
 * confirm click handler. A confirm click validates both fields, shows a non-cancelable loading
 * dialog and launches PasswordChangeLauncherCoroutine in this fragment's lifecycle scope, handing
 * it the dialog. changeMasterPassword is the public entry that launches ChangePasswordSaver for a
 * given account. Unlike the email screen, the stored password is read from encrypted preferences
 * on every check instead of being cached.
 */
package com.lanlaria.passwordmanager.fragment;

import app.callbacks.ClickHandler;
import app.callbacks.PasswordChangeLauncherCoroutine;
import app.callbacks.PasswordTextWatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import analytics.AnalyticsProvider;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import com.lanlaria.passwordmanager.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.gms.internal.play_billing.ActivityUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.viewmodel.AccountViewModel;
import app.viewmodel.CategoryViewModel;

import crypto.CryptoUtils;

@Keep
public final class ChangePasswordFragment extends Fragment {
    private FirebaseAnalytics firebaseAnalytics;
    private MaterialButton confirmButton;
    public Context mContext;
    public SharedPreferences encryptedPrefs;
    public AccountViewModel accountViewModel;
    public CategoryViewModel securityViewModel;
    public TextView wrongPassword, emptyPassword;
    /**
     * Read by validation; a null value is treated the same as an empty one.
     */
    public String currentPassword, newPassword;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        firebaseAnalytics = AnalyticsProvider.getAnalytics();
        securityViewModel = (CategoryViewModel) new ViewModelProvider(this)
                .get(CategoryViewModel.class);
        View view = inflater.inflate(2131492931, container, false);
        mContext = view.getContext();
        encryptedPrefs = CryptoUtils.getEncryptedPreferences(mContext);
        accountViewModel = (AccountViewModel) new ViewModelProvider(this)
                .get(AccountViewModel.class);
        EditText currentPasswordInput = view.findViewById(R.id.current_password_input);
        EditText newPasswordInput = view.findViewById(R.id.new_password_input);
        wrongPassword = view.findViewById(R.id.wrongPassword);
        emptyPassword = view.findViewById(R.id.emptyPassword);
        // Both labels start hidden; only inputIsValid shows them.
        wrongPassword.setVisibility(View.GONE);
        emptyPassword.setVisibility(View.GONE);
        confirmButton = view.findViewById(R.id.confirm_button);
        FragmentActivity activity = requireActivity();
        ActivityUtils.attach(activity);
        // Focus starts on the current-password field.
        currentPasswordInput.requestFocus();
        currentPasswordInput.addTextChangedListener(new PasswordTextWatcher(this, 0));
        newPasswordInput.addTextChangedListener(new PasswordTextWatcher(this, 1));
        confirmButton.setOnClickListener(new ClickHandler(this, 1));
        return view;
    }

    public void onConfirmClick(View view) {
        dispatchConfirmClick(this, view);
    }

    // Entry point used by the generated click listener class.
    public static void dispatchConfirmClick(ChangePasswordFragment fragment, View view) {
        onConfirmClick(fragment, view);
    }

    @Override
    public void onDestroy() {
        FragmentActivity activity = requireActivity();
        ActivityUtils.detach(activity);
        super.onDestroy();
    }

    private boolean inputIsValid() {
        boolean isValid = true;
        // One animation instance is shared by both error labels.
        Animation shakeAnimation = AnimationUtils.loadAnimation(mContext, 2130772018);
        // The only rule for the new password is that it is non-empty; both checks run, so both
        // errors can appear together.
        if (newPassword == null || newPassword.length() == 0) {
            isValid = false;
            emptyPassword.setVisibility(View.VISIBLE);
            emptyPassword.startAnimation(shakeAnimation);
        }
        // Uses the current stored password, fetched fresh by passwordIsCorrect.
        if (!passwordIsCorrect(currentPassword)) {
            isValid = false;
            wrongPassword.setVisibility(View.VISIBLE);
            wrongPassword.startAnimation(shakeAnimation);
        }
        return isValid;
    }

    private static void onConfirmClick(ChangePasswordFragment fragment, View view) {
        if (fragment.inputIsValid()) {
            fragment.firebaseAnalytics.logEvent("change_password", null);
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.mContext);
            View dialogView = LayoutInflater.from(fragment.mContext).inflate(2131492957, null);
            builder.setView(dialogView);
            builder.setCancelable(false);
            // The loading dialog cannot be cancelled by the user; it is handed to the coroutine,
            // which is responsible for closing it.
            AlertDialog dialog = builder.create();
            dialog.show();

            // Coroutines in the lifecycle scope are cancelled when the fragment's lifecycle is
            // destroyed.
            LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(fragment);
            BuildersKt.launch(
                    lifecycleScope,
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new PasswordChangeLauncherCoroutine(fragment, dialog)
            );
        }
    }

    /**
     * Saves the account whose vault key was re-wrapped under the new password, stores the new
     * password and closes the screen (ChangePasswordSaver), in this fragment's lifecycle scope.
     * Called on the main thread by the password-change coroutine.
     */
    public final void changeMasterPassword(app.vault.model2.Account2 account, AlertDialog dialog) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new app.callbacks.ChangePasswordSaver(this, account, dialog, null));
    }

    private boolean passwordIsCorrect(String password) {
        // Empty or null input is rejected before the lookup; if no password is stored, the lookup
        // returns null and nothing matches.
        return !(password == null || password.length() == 0) && (Intrinsics.areEqual(password, this.encryptedPrefs.getString("password",
                null)));
    }
}
