/*
 * Edits the saved connection settings for a storage account: account name, key, container, folder
 * path and account type. onCreate checks that every required view exists, builds the binding,
 * secures the window, and, when an account name has been saved, restores all five values from
 * encrypted preferences into both the views and the matching fields. It then attaches text
 * watchers to the four inputs and a save handler that receives the encrypted preferences. Finally
 * it sets the save button's state through updateSaveButtonState, which needs a non-blank name, key
 * and container.
 */
package com.lanlaria.passwordmanager;

import app.callbacks.ViewClickHandler;

import app.ui.AutoLockStartObserver;

import crypto.CryptoUtils;

import app.handlers.CredentialTextWatcher;

import app.core.ActivityBinding;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.preference.PreferenceManager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * The public fields are assigned in onCreate; each read of binding or mContext goes through a null
 * check that throws UninitializedPropertyAccessException if it has not been set yet.
 */
public final class AzureStorageAccountLoginActivity extends AppCompatActivity {
    public ActivityBinding binding;
    public AzureStorageAccountLoginActivity mContext;
    /**
     * Set in onCreate to the default shared preferences. The encrypted preferences used for
     * loading are a separate local variable, and those are what the save handler receives.
     */
    public SharedPreferences preferences;
    /**
     * accountName, accountKey and containerName start as the saved values, or null, and are the
     * inputs to updateSaveButtonState.
     */
    public String accountName;
    public String accountKey;
    public String containerName;
    /**
     * Loaded in the same way as the three fields above, but the save button check does not use it.
     */
    public String folderPath;
    public static final int DEFAULT_MODE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and attachToRoot false; it is attached only by setContentView
        // after every lookup has succeeded.
        View root = getLayoutInflater().inflate(2131492893, null, false);
        // Each lookup records its id first so a missing view can be reported below
        int missingId = 2131296308;
        // Nested lookups leave the first missing view's id in missingId, and control falls through
        // to the throw at the end of onCreate.
        TextInputEditText accountKeyInput = (TextInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296308);
        if (accountKeyInput != null) {
            missingId = 2131296310;
            EditText accountNameInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296310);
            if (accountNameInput != null) {
                missingId = 2131296436;
                MaterialButton saveButton = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296436);
                if (saveButton != null) {
                    missingId = 2131296440;
                    EditText containerNameInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296440);
                    if (containerNameInput != null) {
                        missingId = 2131296550;
                        EditText folderPathInput = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296550);
                        if (folderPathInput != null) {
                            missingId = 2131296880;
                            Spinner accountTypeSpinner = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296880);
                            if (accountTypeSpinner != null) {
                                missingId = 2131296935;
                                // The toolbar is only checked for presence here; it is fetched
                                // again later by R.id.toolbar.
                                if ((Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(root, 2131296935) != null) {
                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                    // ActivityBinding receives the root and six views in this
                                    // fixed order; the toolbar is not among them.
                                    this.binding = new ActivityBinding(rootLayout, accountKeyInput, accountNameInput, saveButton,
                                            containerNameInput, folderPathInput, accountTypeSpinner);
                                    setContentView(rootLayout);
                                    AutoLockStartObserver activityListener = new AutoLockStartObserver(this);
                                    getLifecycle().addObserver(activityListener);
                                    // FLAG_SECURE: keep the content out of screenshots and the recents list
                                    getWindow().setFlags(8192, 8192);
                                    // The bits of uiMode under a mask of 48 choose the navigation
                                    // bar colour: 32 gives the dark divider colour, and any other
                                    // value, 0 included, gives the other colour.
                                    if ((getResources().getConfiguration().uiMode & 48) == 32) {
                                        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.preference_item_divider_dark));
                                    } else {
                                        getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.color_successful));
                                    }
                                    AzureStorageAccountLoginActivity azureStorageAccountLoginActivity = this;
                                    this.mContext = azureStorageAccountLoginActivity;
                                    // Saved connection values are read from encrypted preferences,
                                    // not from the default preferences assigned further down.
                                    SharedPreferences preferences = CryptoUtils.getEncryptedPreferences(azureStorageAccountLoginActivity);
                                    // The saved account name gates the whole restore. Without it,
                                    // nothing is read, the fields stay null and the save button
                                    // starts disabled. With it, each of the other keys is read
                                    // even if it was never stored, and an absent key yields null.
                                    if (preferences.getString("AZURE_STORAGE_ACCOUNT_NAME", null) != null) {
                                        String string = preferences.getString("AZURE_STORAGE_ACCOUNT_NAME", null);
                                        this.accountName = string;
                                        ActivityBinding activityBinding = this.binding;
                                        if (activityBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditText) activityBinding.accountName).setText(string);
                                        String string2 = preferences.getString("AZURE_STORAGE_ACCOUNT_KEY", null);
                                        this.accountKey = string2;
                                        ActivityBinding activityBinding2 = this.binding;
                                        if (activityBinding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((TextInputEditText) activityBinding2.accountKey).setText(string2);
                                        String string3 = preferences.getString("AZURE_STORAGE_ACCOUNT_CONTAINER_NAME", null);
                                        this.containerName = string3;
                                        ActivityBinding activityBinding3 = this.binding;
                                        if (activityBinding3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditText) activityBinding3.containerName).setText(string3);
                                        String string4 = preferences.getString("AZURE_STORAGE_ACCOUNT_FOLDER_PATH", null);
                                        this.folderPath = string4;
                                        ActivityBinding activityBinding4 = this.binding;
                                        if (activityBinding4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((EditText) activityBinding4.folderPath).setText(string4);
                                        // If no account type was stored, the default 0 selects the
                                        // spinner's first entry.
                                        ActivityBinding activityBinding5 = this.binding;
                                        if (activityBinding5 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        ((Spinner) activityBinding5.accountTypeSpinner).setSelection(preferences.getInt("AZURE_STORAGE_ACCOUNT_TYPE", 0));
                                    }
                                    Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
                                    setSupportActionBar(toolbar);
                                    toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
                                    toolbar.setContentInsetStartWithNavigation(0);
                                    // mContext was set to this activity above; it is used here
                                    // only as the Context for the default preferences.
                                    Context context = this.mContext;
                                    if (context == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("mContext");
                                        throw null;
                                    }
                                    SharedPreferences defaultPreferences = PreferenceManager.getDefaultSharedPreferences(
                                            context);
                                    Intrinsics.checkNotNullExpressionValue(defaultPreferences, "getDefaultSharedPreferences(mContext)");
                                    this.preferences = defaultPreferences;
                                    // Watchers get this activity and indexes 0 to 3, for name,
                                    // key, container and folder path in that order.
                                    ActivityBinding activityBinding6 = this.binding;
                                    if (activityBinding6 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextView textView = (EditText) activityBinding6.accountName;
                                    Intrinsics.checkNotNullExpressionValue(textView, "binding.accountName");
                                    textView.addTextChangedListener(new CredentialTextWatcher(this, 0));
                                    ActivityBinding activityBinding7 = this.binding;
                                    if (activityBinding7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextView textView2 = (TextInputEditText) activityBinding7.accountKey;
                                    Intrinsics.checkNotNullExpressionValue(textView2, "binding.accountKey");
                                    textView2.addTextChangedListener(new CredentialTextWatcher(this, 1));
                                    ActivityBinding activityBinding8 = this.binding;
                                    if (activityBinding8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextView textView3 = (EditText) activityBinding8.containerName;
                                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.containerName");
                                    textView3.addTextChangedListener(new CredentialTextWatcher(this, 2));
                                    ActivityBinding activityBinding9 = this.binding;
                                    if (activityBinding9 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    TextView textView4 = (EditText) activityBinding9.folderPath;
                                    Intrinsics.checkNotNullExpressionValue(textView4, "binding.folderPath");
                                    textView4.addTextChangedListener(new CredentialTextWatcher(this, 3));
                                    // The save handler is built with index 3 and the local
                                    // encrypted preferences, not this.preferences.
                                    ActivityBinding activityBinding10 = this.binding;
                                    if (activityBinding10 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((MaterialButton) activityBinding10.saveButton).setOnClickListener(new ViewClickHandler(this, 3, preferences));
                                    // Runs after the restore, so an account saved with a non-blank
                                    // name, key and container starts with the button enabled.
                                    updateSaveButtonState();
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The toolbar's up arrow finishes at once, with no prompt; super.onOptionsItemSelected
        // still runs, and its result is returned.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Enables save only when name, key and container are each non-empty after trimming, with null
     * counted as empty. For example, name "acct", key "  " and container "c" trim the key to "",
     * so the button is disabled. It throws if called before onCreate has set the binding.
     */
    public final void updateSaveButtonState() {
        ActivityBinding activityBinding = this.binding;
        if (activityBinding != null) {
            String name = this.accountName;
            String key = this.accountKey;
            String container = this.containerName;
            ((MaterialButton) activityBinding.saveButton).setEnabled((name != null ? StringsKt.trim((CharSequence) name).toString() : "").length() > 0
                    && (key != null ? StringsKt.trim((CharSequence) key).toString() : "").length() > 0
                    && (container != null ? StringsKt.trim((CharSequence) container).toString() : "").length() > 0);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
