/*
 * Sign-up screen that checks its inflated layout and builds the view binding. It secures the
 * window and wires text watchers on the password and recovery e-mail fields and a click handler on
 * the submit button. The static helpers take the activity as a parameter and work on its public
 * fields. updateButtonState enables the button from the email and password fields, and
 * loadEncryptionKey runs SignupRequestCoroutine with the stored key on the main dispatcher.
 * finishSignup hides the loading dialog and navigateToMain opens MainActivity.
 */
package com.lanlaria.passwordmanager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import analytics.AnalyticsProvider;
import app.callbacks.ClickHandler;
import crypto.CryptoUtils;
import databinding.ActivitySignupBinding;
import app.handlers.SignupRequestCoroutine;
import app.handlers.SignupTextWatcher;
import app.vault.model2.Account2;
import app.util2.AppUtils;
import app.viewmodel.AccountViewModel;
import app.viewmodel.FolderViewModel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class SignupActivity extends AppCompatActivity {

    /**
     * Passed as the toolbar's start inset when a navigation icon is shown, so the title sits
     * directly after the icon.
     */
    public static final int DEFAULT_ZERO = 0;

    public ActivitySignupBinding binding;
    /**
     * Built from CryptoUtils in onCreate; loadEncryptionKey reads the encryption_key entry from
     * it.
     */
    public SharedPreferences encryptedPrefs;
    public Context mContext;
    public FolderViewModel signupViewModel;
    public AccountViewModel passwordViewModel;

    /**
     * Read by updateButtonState, where a null or empty password blocks the button but a null or
     * empty e-mail does not.
     */
    public String email;
    public String password;
    /**
     * Non-cancelable loading dialog built in onCreate; finishSignup hides it and onDestroy
     * dismisses it.
     */
    public AlertDialog loadingDialog;

    public FirebaseAnalytics analytics;
    public SharedPreferences prefs;

    /**
     * Each required child view is looked up in turn before the binding exists. missingId always
     * holds the id being looked up, so a failed check leaves it naming the first view not found.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root becomes the content view only after every lookup
        // succeeds.
        View view = getLayoutInflater().inflate(2131492900, null, false);
        // id of the view that is checked next, reported when it is missing
        int missingId = 2131296515;
        // The two LinearLayouts and the toolbar are only checked for presence; the binding keeps
        // the root, the button and the two text inputs.
        if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296515) != null) {
            missingId = 2131296710;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131296710);
            if (button != null) {
                missingId = 2131296762;
                TextInputEditText inputEditText = (TextInputEditText) ViewBindings.findChildViewById(view, 2131296762);
                if (inputEditText != null) {
                    missingId = 2131296764;
                    if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296764) != null) {
                        missingId = 2131296791;
                        EditText editText = (EditText) ViewBindings.findChildViewById(view, 2131296791);
                        if (editText != null) {
                            missingId = R.id.toolbar;
                            if ((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar) != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new ActivitySignupBinding(root, button, inputEditText, editText);
                                setContentView(root);
                                analytics = AnalyticsProvider.get();
                                // FLAG_SECURE keeps the window content out of screenshots and off
                                // non-secure displays.
                                getWindow().setFlags(
                                        WindowManager.LayoutParams.FLAG_SECURE,
                                        WindowManager.LayoutParams.FLAG_SECURE
                                );

                                // An undefined night mode matches neither case and keeps the
                                // theme's navigation bar colour.
                                switch (getResources().getConfiguration().uiMode
                                        & Configuration.UI_MODE_NIGHT_MASK) {
                                    case Configuration.UI_MODE_NIGHT_YES:
                                        getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131099705));
                                        break;
                                    case Configuration.UI_MODE_NIGHT_NO:
                                        getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131100489));
                                        break;
                                }
                                // This resolves to the same toolbar whose presence was checked
                                // above, so it is non-null here.
                                final Toolbar toolbar = findViewById(R.id.toolbar);
                                setSupportActionBar(toolbar);
                                toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_32dp);
                                toolbar.setContentInsetStartWithNavigation(DEFAULT_ZERO);

                                mContext = getApplicationContext();
                                prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
                                final Context context = mContext;
                                // prefs is the plain default store, while encryptedPrefs is a
                                // separate store from CryptoUtils; both use the application
                                // context.
                                encryptedPrefs = CryptoUtils.getEncryptedPreferences(context);

                                // Both view models are scoped to this activity through
                                // ViewModelProvider, so they outlive configuration changes.
                                signupViewModel = new ViewModelProvider(this).get(FolderViewModel.class);
                                passwordViewModel = new ViewModelProvider(this).get(AccountViewModel.class);

                                AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);

                                View dialogView = LayoutInflater.from(this).inflate(R.layout.content_dialog_loading, null);
                                // With cancelable false, back presses and outside taps cannot
                                // close the dialog; only code does.
                                alertBuilder.setView(dialogView).setCancelable(false);

                                loadingDialog = alertBuilder.create();

                                // The two watchers differ only in their int tag: 0 on the password
                                // field and 1 on the recovery e-mail field.
                                binding.passwordInput.addTextChangedListener(new SignupTextWatcher(this, 0));

                                binding.recoveryEmail.addTextChangedListener(new SignupTextWatcher(this, 1));
                                binding.button.setOnClickListener(new ClickHandler(this, 12));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; getResourceName turns missingId into the resource name
        // used in the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The loading dialog is dismissed before the window goes away; a failure is only logged, so
     * super.onDestroy always runs.
     */
    @Override
    public final void onDestroy() {
        try {
            loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * The home arrow finishes the activity, and every item, home included, is still passed to
     * super, whose result is returned.
     */
    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // The button needs a password and either no recovery e-mail or a valid one.
    public static final void updateButtonState(SignupActivity activity) {
        final ActivitySignupBinding activitySignupBinding = activity.binding;
        boolean isValid = true;
        // Example: password "abc" with a null or empty email enables the button. The same password
        // with an email that isValidEmail rejects disables it. A null or empty password disables
        // it whatever the email holds.
        if (activity.password == null || activity.password.length() == 0 || (!AppUtils.isValidEmail(activity.email) && activity.email != null && activity.email.length() != 0)) {
            isValid = false;
        }
        activitySignupBinding.button.setEnabled(isValid);
    }

    /**
     * finishAffinity finishes this activity and the ones below it in the task that share its
     * affinity, so back does not return to sign-up.
     */
    public static final void navigateToMain(SignupActivity activity) {
        activity.startActivity(new Intent(activity.getApplicationContext(), MainActivity.class));
        activity.finishAffinity();
    }

    /** After the recovery e-mail request has completed: closes the loading dialog and opens the main screen. */
    public static final void finishSignup(SignupActivity activity) {
        try {
            // hide leaves the dialog attached; it is dismissed in onDestroy once navigateToMain
            // has finished this activity.
            activity.loadingDialog.hide();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // In finally, navigation runs even when hide throws.
            navigateToMain(activity);
        }
    }

    /**
     * Suspend-style helper: it reads the stored key, then runs SignupRequestCoroutine on the main
     * dispatcher within the caller's continuation. It returns the COROUTINE_SUSPENDED marker when
     * that work suspends and Unit otherwise, so a caller must treat the marker as a result still
     * to come.
     */
    public static final Object loadEncryptionKey(SignupActivity activity, Account2 account, Continuation continuation) {

        // A missing entry yields the given default instead of null.
        String encryKey = activity.encryptedPrefs.getString("encryption_key", "");

        Intrinsics.checkNotNull(encryKey);

        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        Object withContext = BuildersKt.withContext(Dispatchers.getMain(), new SignupRequestCoroutine(activity, account, encryKey, null), continuation);
        return withContext == CoroutineSingletons.COROUTINE_SUSPENDED ? withContext : Unit.INSTANCE;
    }

}
