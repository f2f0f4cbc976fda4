/*
 * Click handler for the two buttons of the review prompt, chosen by mMode. Mode 0 logs a decline
 * event and closes the activity; any other mode logs a rate event, opens the app's store listing
 * and then closes the activity. Both paths need the activity's analytics to be set, or they throw
 * UninitializedPropertyAccessException before finishing.
 */
package app.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.lanlaria.passwordmanager.ReviewActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class ReviewClickListener implements View.OnClickListener {
    
	public final ReviewActivity activity;
       
    public final int mMode;

    public ReviewClickListener(ReviewActivity activity, int mode) {
        this.mMode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    	
        switch (this.mMode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                FirebaseAnalytics firebaseAnalytics = this.activity.analytics;
                if (firebaseAnalytics != null) {
                    firebaseAnalytics.logEvent("review_activity_decline_rate_app", (Bundle) null);
                    this.activity.finish();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(this.activity, "this$0");
                try {
                    FirebaseAnalytics firebaseAnalytics2 = this.activity.analytics;
                    if (firebaseAnalytics2 != null) {
                        firebaseAnalytics2.logEvent("review_activity_rate_app", (Bundle) null);
                        ReviewActivity reviewActivity = this.activity;
                        // The market scheme targets an installed store app using this package
                        // name; if no activity can handle it, startActivity throws
                        // ActivityNotFoundException and the catch below takes over.
                        reviewActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + reviewActivity.getPackageName())));
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                        throw null;
                    }
                } catch (ActivityNotFoundException unused) {
                    ReviewActivity reviewActivity2 = this.activity;
                    // The fallback opens the same listing as a web page through whatever handles
                    // the https intent.
                    reviewActivity2.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + reviewActivity2.getPackageName())));
                }
                // The activity finishes after either intent, so the prompt is gone when the user
                // returns.
                this.activity.finish();
                return;
        }
    }
}
