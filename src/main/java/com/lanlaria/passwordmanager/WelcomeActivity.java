/*
 * Welcome screen that checks its inflated layout before using it. It builds the binding from the
 * root, two buttons and a frame layout, and only then shows the layout. It tints the system bars
 * by night mode, secures the window, and attaches a WelcomeClickListener to each button with tags
 * 0 and 1. A missing view stops creation with a NullPointerException that names it.
 */
package com.lanlaria.passwordmanager;

import analytics.AnalyticsProvider;
import app.handlers.WelcomeClickListener;
import views.ActivityWelcomeBinding;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class WelcomeActivity extends AppCompatActivity {

    public static final int DEFAULT_ZERO = 0;

    /**
     * Built in onCreate only after every required child is found; keeps the two buttons and the
     * frame layout.
     */
    public ActivityWelcomeBinding binding;

    public FirebaseAnalytics analytics;

    /**
     * Each missingId assignment comes before the lookup it labels. Example: if the first button is
     * found but the LinearLayout is not, missingId still holds the LinearLayout id when the
     * exception is built.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent; the root becomes the content view only after every lookup
        // succeeds.
        View view = getLayoutInflater().inflate(2131492906, null, false);
        // id of the view that is checked next, reported when it is missing
        int missingId = 2131296450;
        MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, 2131296450);
        if (button != null) {
            missingId = 2131296449;
            // The LinearLayout, TextView, CardView and ImageView are only checked for presence;
            // the binding does not keep them.
            if ((LinearLayout) ViewBindings.findChildViewById(view, 2131296449) != null) {
                missingId = 2131296497;
                MaterialButton button1 = (MaterialButton) ViewBindings.findChildViewById(view, 2131296497);
                if (button1 != null) {
                    missingId = 2131296513;
                    if ((TextView) ViewBindings.findChildViewById(view, 2131296513) != null) {
                        missingId = 2131296613;
                        if ((CardView) ViewBindings.findChildViewById(view, 2131296613) != null) {
                            missingId = 2131296779;
                            if ((ImageView) ViewBindings.findChildViewById(view, 2131296779) != null) {
                                missingId = 2131296798;
                                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, 2131296798);
                                if (frameLayout != null) {
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    binding = new ActivityWelcomeBinding(root, button, button1, frameLayout);
                                    setContentView(root);
                                    analytics = AnalyticsProvider.get();

                                    // Night mode gives both bars one colour, while day mode gives
                                    // the status bar and navigation bar separate colours. An
                                    // undefined mode hits default and keeps the theme's colours.
                                    switch (getResources().getConfiguration().uiMode
                                            & Configuration.UI_MODE_NIGHT_MASK) {
                                        case Configuration.UI_MODE_NIGHT_YES:
                                            getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131099705));
                                            getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131099705));
                                            break;
                                        case Configuration.UI_MODE_NIGHT_NO:
                                            getWindow().setStatusBarColor(ContextCompat.getColor(this, 2131099712));
                                            getWindow().setNavigationBarColor(ContextCompat.getColor(this, 2131099709));
                                            break;

                                        default:
                                            break;
                                    }
                                    // FLAG_SECURE keeps the window content out of screenshots and
                                    // off non-secure displays.
                                    getWindow().setFlags(
                                            WindowManager.LayoutParams.FLAG_SECURE,
                                            WindowManager.LayoutParams.FLAG_SECURE
                                    );

                                    ((MaterialButton) binding.button).setOnClickListener(new WelcomeClickListener(this, 0));
                                    ((MaterialButton) binding.button1).setOnClickListener(new WelcomeClickListener(this, 1));
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup fails; the message uses the resource name of missingId rather
        // than the raw number.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
