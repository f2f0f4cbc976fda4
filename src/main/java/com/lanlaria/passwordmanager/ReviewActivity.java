/*
 * Shows a screen with two buttons, each wired to a ReviewClickListener built with this activity
 * and told apart by index 0 or 1. onCreate checks that all five required child views exist and
 * keeps the two buttons in a DropboxClient holder. Before wiring the buttons, it fetches the
 * Firebase Analytics instance and registers an AutoLockStartObserver on the lifecycle.
 */
package com.lanlaria.passwordmanager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;

import core.DropboxClient;

import app.handlers.ReviewClickListener;

import kotlin.jvm.internal.Intrinsics;

import app.ui.AutoLockStartObserver;

public final class ReviewActivity
extends AppCompatActivity {
    /**
     * Holds the root layout and both buttons; null until onCreate gets past every view check.
     */
    public DropboxClient binding;
    public FirebaseAnalytics analytics;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = this.getLayoutInflater().inflate(2131492902, null, false);
        // missingId follows the id being checked, so a failed lookup throws with that view's name.
        // The image view and both text views are only checked for presence and not kept.
        int missingId = 2131296588;
        if ((ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296588) != null) {
            missingId = 2131296711;
            MaterialButton button = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296711);
            if (button != null) {
                missingId = 2131296916;
                if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296916) != null) {
                    missingId = 2131296917;
                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, 2131296917) != null) {
                        missingId = 2131296992;
                        MaterialButton button2 = (MaterialButton) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                2131296992);
                        if (button2 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            // The holder receives the first button found and then the second;
                            // below they are read back as firstButton and secondButton and wired
                            // to listener indexes 0 and 1.
                            this.binding = new DropboxClient(constraintLayout, button, button2);
                            this.setContentView(constraintLayout);
                            this.analytics = FirebaseAnalytics.getInstance(this);
                            // From here on, the observer receives this activity's lifecycle
                            // events, including the start event that has not happened yet.
                            AutoLockStartObserver activityHelper = new AutoLockStartObserver(this);
                            this.getLifecycle().addObserver(activityHelper);
                            // FLAG_SECURE: keep the screen out of screenshots and the recents preview
                            this.getWindow().setFlags(8192, 8192);
                            DropboxClient dropboxClient = this.binding;
                            if (dropboxClient == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                dropboxClient = null;
                            }
                            ((MaterialButton) dropboxClient.firstButton).setOnClickListener(new ReviewClickListener(this, 0));
                            DropboxClient dropboxClient2 = this.binding;
                            if (dropboxClient2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                dropboxClient2 = null;
                            }
                            ((MaterialButton) dropboxClient2.secondButton).setOnClickListener(new ReviewClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
