/*
 * Lets the user set or clear the account's recovery email after retyping the stored master
 * password. onCreateView inflates the layout, checks that every required child view exists, wires
 * two text watchers and a save click handler, and observes the account LiveData with the view's
 * lifecycle. A save click validates the input and shows a non-cancelable loading dialog. A
 * non-empty, valid email is then sent to the backup client, and the task's result comes back
 * through onTaskCompleted. An empty email skips the request and goes straight to saveAndComplete,
 * which records the change, updates the account and closes the screen.
 */
package com.lanlaria.passwordmanager.fragment;

import databinding.ChangeEmailBinding;

import app.callbacks.ActionLambda;
import app.callbacks.ClickHandler;
import app.callbacks.DelegatingObserver;
import app.callbacks.DialogClickListener;
import app.callbacks.DispatchCallback;
import app.callbacks.FieldTextWatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlin.text.StringsKt;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.gms.internal.play_billing.ActivityUtils;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Date;

import app.vault.model2.Account2;

import app.util2.AppUtils;

import app.viewmodel.AccountViewModel;
import app.viewmodel.CategoryViewModel;

import app.core.CompatUtils;
import crypto.CryptoUtils;
import analytics.AnalyticsProvider;
import converters.ColumnIndex;
import app.ui.AccountBackupClient;
import app.vault.model2.SecurityEvent;

@Keep
public final class ChangeEmailFragment extends Fragment {
    private FirebaseAnalytics firebaseAnalytics;
    private CategoryViewModel securityViewModel;
    private AccountViewModel accountViewModel;
    public ChangeEmailBinding binding;
    private Context mContext;
    public Account2 mAccount;
    /**
     * Master password read once from encrypted preferences when the view is created; it is
     * compared against typedPassword and is never re-read while this view lives.
     */
    private String password;
    /**
     * encryptedPrefs supplies the master password and the "encryption_key" sent with the request,
     * while prefs, the default preferences, only receives the key_sent_to_server flag.
     */
    private SharedPreferences prefs, encryptedPrefs;
    /**
     * Read by validation and by the save path; while still null, validation treats the password as
     * wrong and the email as absent.
     */
    public String typedPassword, typedEmail;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        firebaseAnalytics = AnalyticsProvider.getAnalytics();

        View view = inflater.inflate(2131492930, container, false);
        // missingId always holds the ID about to be looked up, so the exception at the end names
        // the first view that was not found.
        int missingId = 2131296433;
        MaterialButton saveButton = (MaterialButton) ViewBindings.findChildViewById(view, 2131296433);
        if (saveButton != null) {
            missingId = 2131296512;
            EditText emailInput = (EditText) ViewBindings.findChildViewById(view, 2131296512);
            if (emailInput != null) {
                missingId = 2131296515;
                // The two LinearLayouts are only checked for presence; they are not passed into
                // the binding.
                if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296515) != null) {
                    missingId = 2131296762;
                    TextInputEditText passwordInput = (TextInputEditText) ViewBindings.findChildViewById(view,
                            2131296762);
                    if (passwordInput != null) {
                        missingId = 2131296764;
                        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296764) != null) {
                            missingId = 2131296987;
                            TextView invalidEmail = (TextView) ViewBindings.findChildViewById(view, 2131296987);
                            if (invalidEmail != null) {
                                missingId = 2131296988;
                                TextView wrongPassword = (TextView) ViewBindings.findChildViewById(view, 2131296988);
                                if (wrongPassword != null) {
                                    binding = new ChangeEmailBinding((ConstraintLayout) view, saveButton, emailInput,
                                            passwordInput, invalidEmail, wrongPassword);
                                    securityViewModel = (CategoryViewModel) new ViewModelProvider(this)
                                            .get(CategoryViewModel.class);
                                    View root = binding.root;
                                    mContext = root.getContext();
                                    encryptedPrefs = CryptoUtils.getEncryptedPreferences(mContext);
                                    prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
                                    password = encryptedPrefs.getString(
                                            "password",
                                            null);
                                    // Throws if no password is stored, so this screen cannot be
                                    // built without one.
                                    Intrinsics.checkNotNull(password);
                                    accountViewModel = (AccountViewModel) new ViewModelProvider(this)
                                            .get(AccountViewModel.class);
                                    LiveData<Account2> accountLiveData = accountViewModel.getAccount();
                                    // Observing with the view lifecycle owner stops delivery once
                                    // the view is destroyed, even though the fragment itself may
                                    // live on.
                                    accountLiveData.observe(getViewLifecycleOwner(),
                                            new DelegatingObserver(1, new ActionLambda(this, 1)));
                                    // Both error labels start hidden; only inputIsValid makes them
                                    // visible again.
                                    binding.invalidEmail.setVisibility(View.GONE);
                                    binding.wrongPassword.setVisibility(View.GONE);
                                    binding.passwordInput.addTextChangedListener(new FieldTextWatcher(this, 0));
                                    binding.emailInput.addTextChangedListener(new FieldTextWatcher(this, 1));
                                    binding.saveButton.setOnClickListener(new ClickHandler(this, 0));
                                    FragmentActivity activity = requireActivity();
                                    ActivityUtils.attach(activity);
                                    return view;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; getResourceName turns the
        // numeric ID into a readable name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Entry points used by the generated listener classes.
    public static void dispatchTaskCompleted(AlertDialog loadingDialog, ChangeEmailFragment fragment, Task<Void> task) {
        onTaskCompleted(loadingDialog, fragment, task);
    }

    public void onSaveClick(View view) {
        dispatchSaveClick(this, view);
    }

    public static void dispatchSaveClick(ChangeEmailFragment fragment, View view) {
        onSaveClick(fragment, view);
    }

    public static void dispatchDialogButtonClick(DialogInterface dialog, int which) {
        onDialogButtonClick(dialog, which);
    }

    @Override
    public void onDestroy() {
        FragmentActivity activity = requireActivity();
        // Pairs with the attach call made in onCreateView.
        ActivityUtils.detach(activity);
        super.onDestroy();
    }

    private boolean inputIsValid() {
        boolean isValid = true;
        // One animation instance is shared by both error labels.
        Animation shakeAnimation = AnimationUtils.loadAnimation(mContext, 2130772018);
        // There is no early return, so a wrong password and a bad email can both be flagged in the
        // same pass.
        if (!passwordIsCorrect(typedPassword)) {
            isValid = false;
            binding.wrongPassword.setVisibility(View.VISIBLE);
            binding.wrongPassword.startAnimation(shakeAnimation);
        }
        // An empty email is allowed; a non-empty one must be valid.
        if (typedEmail != null && !StringsKt.isBlank(typedEmail) && !AppUtils.isValidEmail(typedEmail)) {
            isValid = false;
            binding.invalidEmail.setVisibility(View.VISIBLE);
            binding.invalidEmail.startAnimation(shakeAnimation);
        }
        return isValid;
    }

    private boolean passwordIsCorrect(String password) {
        // Null or empty input never matches; otherwise it must equal the stored password exactly,
        // e.g. stored "abc" accepts "abc" but rejects "abc " or "ABC".
        return !(password == null || password.length() == 0) && (Intrinsics.areEqual(password, this.password));
    }

    public static void onDialogButtonClick(DialogInterface dialog, int which) {
    }

    public static void onTaskCompleted(Dialog loadingDialog, ChangeEmailFragment fragment, Task<Void> task) {
        // The loading dialog is dismissed first, whichever way the task ended.
        loadingDialog.dismiss();

        // On failure nothing is saved: the account, the preferences and the back stack stay as
        // they were, and only an error dialog is shown.
        if (!task.isSuccessful()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.mContext);
            builder.setTitle(fragment.getResources().getString(2131886249));
            builder.setMessage(fragment.getResources().getString(2131886551));
            builder.setPositiveButton(2131886201, new DialogClickListener(0));
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            fragment.saveAndComplete();
        }
    }

    private void saveAndComplete() {
        // The security event is queued before the account itself is changed, and it is written on
        // both the request path and the no-request path.
        securityViewModel.saveCategory(new SecurityEvent("change_recovery", ""));
        prefs.edit().putBoolean("key_sent_to_server", true).apply();

        // Only a valid, non-blank email is kept; anything else clears the recovery email, e.g.
        // typedEmail "" ends up storing null.
        if (AppUtils.isValidEmail(typedEmail) && typedEmail != null && !StringsKt.isBlank(typedEmail)) {
            mAccount.setRecoveryEmail(typedEmail);
        } else {
            mAccount.setRecoveryEmail(null);
        }

        // The recovery date is set to now even when the email is being cleared.
        mAccount.setRecoveryDate(ColumnIndex.fromDate(new Date()));
        accountViewModel.saveAccount(mAccount);

        Toast.makeText(mContext, 2131886562, Toast.LENGTH_SHORT).show();
        // Closes this screen once the toast is shown.
        getParentFragmentManager().popBackStack();
    }

    private static void onSaveClick(ChangeEmailFragment fragment, View view) {
        // Invalid input stops here, leaving only the error labels that inputIsValid showed.
        if (fragment.inputIsValid()) {
            // The event is logged before any request is made, so it is recorded even if the
            // request later fails.
            fragment.firebaseAnalytics.logEvent("change_email", null);
            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.mContext);
            View dialogView = LayoutInflater.from(fragment.mContext).inflate(2131492957, null);
            builder.setView(dialogView);
            builder.setCancelable(false);
            AlertDialog loadingDialog = builder.create();
            loadingDialog.show();
            if (!Intrinsics.areEqual(fragment.typedEmail, "") && AppUtils.isValidEmail(fragment.typedEmail)) {
                AccountBackupClient signInClient = ActivityUtils.getBackupClient(fragment.mContext);
                String accountId = fragment.mAccount.getId();
                String typedEmail = fragment.typedEmail;
                Intrinsics.checkNotNull(typedEmail);
                String key = fragment.encryptedPrefs.getString("encryption_key", "");
                Intrinsics.checkNotNull(key);
                // The request carries the account ID, the typed email and the stored encryption
                // key.
                Task<Void> startSignIn = CompatUtils.requestRecoveryEmail(signInClient, accountId, typedEmail, key);
                // The listener carries the loading dialog and this fragment, which are the two
                // things onTaskCompleted needs.
                startSignIn.addOnCompleteListener(new DispatchCallback(loadingDialog, 0, fragment));
            } else {
                // No request is needed in this branch, so the dialog is closed right away and the
                // save runs synchronously.
                loadingDialog.dismiss();
                fragment.saveAndComplete();
            }
        }
    }
}
