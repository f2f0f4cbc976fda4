/*
 * Handles the two buttons of WelcomeActivity, chosen by kind. Kind 0 logs create_new_account and
 * opens SignupActivity; any other kind logs restore_from_provider and opens RestoreActivity. In
 * both cases the analytics field must already be set. The event is logged before navigation, so an
 * unset field throws UninitializedPropertyAccessException and the screen never opens.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import com.lanlaria.passwordmanager.RestoreActivity;
import com.lanlaria.passwordmanager.SignupActivity;
import com.lanlaria.passwordmanager.WelcomeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class WelcomeClickListener implements View.OnClickListener {
    /**
     * 0 selects sign-up; every other value selects restore.
     */
    public final int kind;
    public final WelcomeActivity activity;

    public WelcomeClickListener(WelcomeActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WelcomeActivity activity = this.activity;

        switch (kind) {
            case 0:
                int i = WelcomeActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FirebaseAnalytics firebaseAnalytics = activity.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("create_new_account", null);
                    // The new screen opens on top of WelcomeActivity with no flags or extras.
                    activity.startActivity(new Intent(activity, SignupActivity.class));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;

            default:
                int j = WelcomeActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FirebaseAnalytics analytics = activity.analytics;
                if (analytics != null) {
                    analytics.logEvent("restore_from_provider", null);
                    activity.startActivity(new Intent(activity, RestoreActivity.class));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
        }
    }
}
