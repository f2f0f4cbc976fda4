package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.PreferenceManager;

import com.lanlaria.passwordmanager.LoginActivity;

/**
 * Auto-lock of the signed-in screens (security rule "autoLock"), added to each screen's lifecycle.
 * When the last observed screen stops (the app is left, not a move between its screens or a
 * rotation), "autoLockDate" is written; when a screen starts again while that marker is set, the
 * login screen opens over it with origin "auto_lock". LoginActivity removes the marker on success
 * and then just finishes, which returns to the screen that was locked.
 */
public final class AutoLockStartObserver implements DefaultLifecycleObserver {
    /** Observed screens between onStart and onStop; a screen starts before the one it covers stops. */
    private static int startedScreens;

    public final Activity activity;

    public AutoLockStartObserver(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        // Counted before the check, so the first screen to start sees 1.
        startedScreens++;
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext());
        // Only the first started screen opens the login screen. A screen started while another is
        // still started never triggers it.
        if (startedScreens == 1 && prefs.getBoolean("autoLock", false) && prefs.contains("autoLockDate")) {
            Intent intent = new Intent(this.activity, LoginActivity.class);
            intent.putExtra("origin", "auto_lock");
            this.activity.startActivity(intent);
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        // Clamped at zero, so an onStop without a matching onStart cannot make the count negative.
        startedScreens = Math.max(0, startedScreens - 1);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.activity.getApplicationContext());
        // A rotation stops and restarts the screen; isChangingConfigurations keeps that from
        // writing the marker.
        if (startedScreens == 0 && !this.activity.isChangingConfigurations() && prefs.getBoolean("autoLock", false)) {
            // apply writes asynchronously. onStart tests only that the marker is present, not its
            // time.
            prefs.edit().putLong("autoLockDate", System.currentTimeMillis()).apply();
        }
    }
}
