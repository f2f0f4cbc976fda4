/*
 * Collects a new password and a 10-character code, and enables the submit button only when
 * updateSubmitButton accepts both. onCreate checks that each required child view exists before it
 * builds the binding. It then reads the pending request id from encrypted preferences. When the
 * launching intent names a sync provider, it also reads the temporary account id and email saved
 * in default preferences under that provider's name. The two text watchers, the submit click
 * handler and the account observer are each built with this activity, so its public fields are the
 * state it shares with them.
 */
package com.lanlaria.passwordmanager;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import app.callbacks.ActionLambda;
import app.callbacks.ClickHandler;
import app.callbacks.DelegatingObserver;

import app.cloud.SyncProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import config.AppConfig;

import core.ConfigProvider;

import crypto.CryptoUtils;

import databinding.ResetPasswordBinding;

import app.handlers.ResetPasswordWatcher;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.vault.model2.Account2;

import app.viewmodel.AccountViewModel;

public final class ResetPasswordActivity
extends AppCompatActivity {
    /**
     * Current password text; updateSubmitButton treats null or empty as not yet entered.
     */
    public String password;
    /**
     * Entered code; the submit button stays disabled unless this is exactly 10 characters long.
     */
    public String code;
    /**
     * Set in onCreate to the same string as email, and only when the intent carries a provider
     * extra.
     */
    public String tmpEmail;
    public String tmpAccountId;
    /**
     * Read from the "is_restore" intent extra; false when the extra is absent.
     */
    public boolean isRestore;
    /**
     * Request id read from encrypted preferences under "request_id"; empty when none is stored.
     */
    public String requestId;
    /**
     * Set together with syncProvider to the same enum value, and only when the intent carries a
     * "provider" extra; otherwise both stay null.
     */
    public SyncProvider provider;
    public SharedPreferences prefs;
    /**
     * Both this field and mContext are set to this activity in onCreate, before the default
     * preferences are opened.
     */
    public ResetPasswordActivity context;
    public SharedPreferences encryptedPrefs;
    public AccountViewModel accountViewModel;
    public AppConfig config;
    public ResetPasswordBinding binding;
    public Account2 account;
    /** The same values under the names the callbacks read (ActionLambda 18, DispatchCallback 18). */
    public static final int flagNone = 0;
    public ResetPasswordActivity mContext;
    public SyncProvider syncProvider;
    public String accountKey;
    public String email;

    /**
     * Throws if called before onCreate has built the binding. Example: password "abc" with a
     * 9-character code leaves the button disabled, and typing a tenth character enables it; an
     * empty password keeps it disabled whatever the code is.
     */
    public static final void updateSubmitButton(ResetPasswordActivity activity) {
        ResetPasswordBinding resetPasswordBinding = activity.binding;
        if (resetPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            resetPasswordBinding = null;
        }
        MaterialButton materialButton = resetPasswordBinding.submitButton;
        String string = activity.password;
        boolean enabled = !(string == null || string.length() == 0) && ((string = activity.code) != null && string.length() == 10);
        materialButton.setEnabled(enabled);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // missingId is moved to each id just before that id is looked up, so when a lookup returns
        // null control falls through to the final throw, which names that view.
        View view = this.getLayoutInflater().inflate(2131492901, null, false);
        int missingId = 2131296411;
        MaterialButton button = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296411);
        if (button != null) {
            missingId = 2131296430;
            EditText codeInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296430);
            if (codeInput != null) {
                missingId = 2131296624;
                if ((ScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296624) != null) {
                    missingId = 2131296762;
                    TextInputEditText passwordInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view,
                            2131296762);
                    if (passwordInput != null) {
                        missingId = 2131296935;
                        if ((Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296935) != null) {
                            // All five lookups succeeded. The root is cast to ConstraintLayout,
                            // and the scroll view and toolbar are only checked, not kept in the
                            // binding.
                            ConstraintLayout layout = (ConstraintLayout) view;
                            this.binding = new ResetPasswordBinding(layout, button, codeInput, passwordInput);
                            this.setContentView(layout);
                            // FLAG_SECURE: keep the screen out of screenshots and the recents preview
                            this.getWindow().setFlags(8192, 8192);
                            // The toolbar found under the id checked above becomes the action bar,
                            // which is why its navigation icon reaches onOptionsItemSelected as
                            // android.R.id.home.
                            Toolbar toolbar = (Toolbar) this.findViewById(2131296935);
                            this.setSupportActionBar(toolbar);
                            toolbar.setNavigationIcon(2131230901);
                            toolbar.setContentInsetStartWithNavigation(0);
                            this.context = this;
                            this.mContext = this;
                            // Encrypted preferences must exist before the request id is read from
                            // them below.
                            this.encryptedPrefs = CryptoUtils.createPrefs(this);
                            Context context = this.context;
                            if (context == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                context = null;
                            }
                            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
                            Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(mContext)");
                            this.prefs = sharedPreferences;
                            SharedPreferences encryptedPreferences = this.encryptedPrefs;
                            if (encryptedPreferences == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("encryptedPrefs");
                                encryptedPreferences = null;
                            }
                            this.requestId = String.valueOf(encryptedPreferences.getString("request_id", ""));
                            this.isRestore = this.getIntent().getBooleanExtra("is_restore", false);
                            // The extra holds an ordinal into SyncProvider.values(), with -1
                            // meaning none; an ordinal outside the enum's range throws
                            // ArrayIndexOutOfBoundsException.
                            if (this.getIntent().getIntExtra("provider", -1) != -1) {
                                SyncProvider syncProvider = SyncProvider.values()[this.getIntent().getIntExtra("provider", -1)];
                                this.provider = syncProvider;
                                this.syncProvider = syncProvider;
                                SharedPreferences preferences = this.prefs;
                                if (preferences == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                    preferences = null;
                                }
                                // The key is the provider's name plus a suffix, so a provider
                                // named X reads "X_tmp_account_id". checkNotNull makes onCreate
                                // throw if that value was never saved; the email read below
                                // follows the same rule.
                                String accountId = preferences.getString((syncProvider != null ? syncProvider.name() : null) + "_tmp_account_id", null);
                                Intrinsics.checkNotNull(accountId);
                                this.tmpAccountId = accountId;
                                SharedPreferences preferences2 = this.prefs;
                                if (preferences2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("prefs");
                                    preferences2 = null;
                                }
                                SyncProvider currentProvider = this.provider;
                                String email = preferences2.getString((currentProvider != null ? currentProvider.name() : null) + "_tmp_email", null);
                                Intrinsics.checkNotNull(email);
                                this.tmpEmail = email;
                                this.email = email;
                            }
                            // LiveData delivers account changes to the ActionLambda bound to this
                            // activity only while the activity is at least started, and drops the
                            // observer once the activity is destroyed.
                            this.accountViewModel = (AccountViewModel) new ViewModelProvider(this).get(AccountViewModel.class);
                            LiveData liveData = this.accountViewModel.observeAccount();
                            ActionLambda actionLambda = new ActionLambda(this, 18);
                            liveData.observe(this, new DelegatingObserver(19, actionLambda));
                            this.config = ConfigProvider.get();
                            ResetPasswordBinding resetPasswordBinding = this.binding;
                            if (resetPasswordBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                resetPasswordBinding = null;
                            }
                            TextView passwordView = resetPasswordBinding.passwordInput;
                            Intrinsics.checkNotNullExpressionValue(passwordView, "binding.passwordInput");
                            // Separate watcher instances, index 0 on the password field and index
                            // 1 on the code field, each given this activity.
                            passwordView.addTextChangedListener(new ResetPasswordWatcher(this, 0));
                            ResetPasswordBinding resetPasswordBinding2 = this.binding;
                            if (resetPasswordBinding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                resetPasswordBinding2 = null;
                            }
                            TextView codeView = resetPasswordBinding2.codeInput;
                            Intrinsics.checkNotNullExpressionValue(codeView, "binding.codeInput");
                            codeView.addTextChangedListener(new ResetPasswordWatcher(this, 1));
                            ResetPasswordBinding resetPasswordBinding3 = this.binding;
                            if (resetPasswordBinding3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                resetPasswordBinding3 = null;
                            }
                            ClickHandler clickHandler = new ClickHandler(this, 11);
                            resetPasswordBinding3.submitButton.setOnClickListener(clickHandler);
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required view was missing; the message gives the resource name of
        // the id held in missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Home finishes the activity, yet the item is still passed to the superclass and that
        // result is returned.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
