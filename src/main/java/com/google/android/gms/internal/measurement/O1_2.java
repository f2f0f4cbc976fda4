package com.google.android.gms.internal.measurement;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.lanlaria.passwordmanager.R;

/**
 * View binding of the included "no internet" section (the app's class under this shrunk name):
 * its root and its retry button.
 */
public final class O1_2 {
    /** The include's root. */
    public final ConstraintLayout q;
    /** The retry button. */
    public final MaterialButton s;

    public O1_2(ConstraintLayout q, MaterialButton s) {
        this.q = q;
        this.s = s;
    }

    /**
     * Binds the include whose root is the given view.
     */
    public static O1_2 b(View view) {
        int missingId = R.id.retryButton;
        // Searches only below the given view. A missing retry button skips the return and reaches
        // the throw, which names the resource.
        MaterialButton retryButton = (MaterialButton) ViewBindings.findChildViewById(view, missingId);
        if (retryButton != null) {
            // The cast needs the include's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            return new O1_2((ConstraintLayout) view, retryButton);
        }
        // Turns the numeric id into its package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
