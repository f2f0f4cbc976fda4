/*
 * Launch screen that prepares app-wide state and then hands off to another screen. onCreate stores
 * the application context and registers the billing manager with the process lifecycle. It then
 * secures the window, counts the launch and clears the adWatched flag. Last, it starts one of two
 * coroutine tasks, chosen by whether the v18 database exists, passing them this activity and the
 * view models. routeNextScreen, called directly or through proceedWithAccount, starts the chosen
 * activity and finishes this one.
 */
package com.lanlaria.passwordmanager;

import kotlinx.coroutines.BuildersKt;

import crypto.CryptoUtils;
import app.handlers.SecurityInitTask;
import app.handlers.SplashStartTask;
import app.vault.model2.Account2;
import app.viewmodel.AccountViewModel;
import app.viewmodel.CategoryViewModel;
import app.ui.AppContextHolder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;

import com.lanlaria.passwordmanager.database.v18.AppDatabaseKt;

/**
 * Decides which screen opens on launch:
 * - signup after a migration that left no password
 * - login when an account exists
 * - welcome otherwise
 */

public final class SplashScreenActivity extends AppCompatActivity {

    /**
     * Default preferences; holds the opens counter and the adWatched entry.
     */
    public SharedPreferences prefs;

    /**
     * Encrypted store; routeNextScreen reads no_pass_from_migration from it.
     */
    public SharedPreferences encryptedPrefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The billing client and analytics are built for the application context kept here.
        AppContextHolder.appContext = getApplicationContext();
        // The billing manager connects while the app is in the foreground (nothing else registers it).
        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver((app.store.BillingManager) AppContextHolder.appContextLazy.getValue());

        // getSupportActionBar returns null when the theme has no action bar, so hiding is skipped
        // then.
        final ActionBar toolbar = getSupportActionBar();
        if (toolbar != null) {
            toolbar.hide();
        }

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );

        getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131100489));
        getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131100489));
        prefs = PreferenceManager.getDefaultSharedPreferences(this /* Activity context */);
        encryptedPrefs = CryptoUtils.getEncryptedPreferences(this);
        // Example: a stored opens of 4 is read, incremented to 5 and written back; on first launch
        // the default 0 becomes 1.
        int opens = prefs.getInt("opens", 0);
        boolean sent = prefs.getBoolean("key_sent_to_server", false);
        // apply commits asynchronously, and adWatched is removed on every launch.
        prefs.edit().putInt("opens", ++opens).remove("adWatched").apply();

        AccountViewModel isLoginFlag = new ViewModelProvider(this).get(AccountViewModel.class);
        CategoryViewModel isEncrypted = new ViewModelProvider(this).get(CategoryViewModel.class);
        // Both tasks run on the activity's lifecycle scope, so they are cancelled if the activity
        // is destroyed first.
        if (AppDatabaseKt.v18DatabaseExists(this)) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SplashStartTask(this, isLoginFlag));
        } else {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SecurityInitTask(isEncrypted, isLoginFlag, this));
        }
    }

    /**
     * The migration flag is checked first: when it is true, signup opens even if account is
     * non-null. Each branch finishes this activity, so back does not return to the splash.
     */
    public static final void routeNextScreen(SplashScreenActivity activity, Account2 account) {

        if (activity.encryptedPrefs.getBoolean("no_pass_from_migration", false)) {
            activity.startActivity(new Intent(activity.getApplicationContext(), SignupActivity.class));
            activity.finish();
        } else if (account != null) {

            activity.startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity.getApplicationContext(), WelcomeActivity.class));
            activity.finish();
        }
    }

    /**
     * Forwards to routeNextScreen with the same arguments.
     */
    public static final void proceedWithAccount(SplashScreenActivity activity, Account2 account) {
        routeNextScreen(activity, account);
    }
}
