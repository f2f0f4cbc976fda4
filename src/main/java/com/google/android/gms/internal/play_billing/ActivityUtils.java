package com.google.android.gms.internal.play_billing;

import android.app.Activity;
import android.content.Context;
import android.view.WindowManager;

import app.ui.AccountBackupClient;

/**
 * Helpers of the account screens: while a form is shown the window resizes for the keyboard, and
 * the keyboard is hidden when the form goes; device details for the backend.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void attach(Activity activity) {
        // ADJUST_RESIZE shrinks the window above the keyboard, so the form's lower fields stay
        // reachable.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public static void detach(Activity activity) {
        // Uses the focused view's window token, or the decor view's when nothing has focus.
        C_2.r(activity);
    }

    public static AccountBackupClient getBackupClient(Context context) {
        return C_2.k(context);
    }
}
