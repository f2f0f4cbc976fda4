package app.handlers;

import android.content.Intent;
import android.view.View;

import app.jvm.Intrinsics;

import com.lanlaria.passwordmanager.RestoreActivity;
import com.lanlaria.passwordmanager.SignupActivity;
import com.lanlaria.passwordmanager.WelcomeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class WelcomeClickListener implements View.OnClickListener {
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
                int i = WelcomeActivity.flagNone;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FirebaseAnalytics firebaseAnalytics = activity.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.a(null, "create_new_account");
                    activity.startActivity(new Intent(activity, SignupActivity.class));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;

            default:
                int j = WelcomeActivity.flagNone;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                FirebaseAnalytics analytics = activity.analytics;
                if (analytics != null) {
                    analytics.a(null, "restore_from_provider");
                    activity.startActivity(new Intent(activity, RestoreActivity.class));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                return;
        }
    }
}
