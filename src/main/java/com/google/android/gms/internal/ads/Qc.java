package com.google.android.gms.internal.ads;

import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of the search screen (the app's class under this shrunk name). SearchActivity
 * creates it empty and assigns the fields.
 */
public final class Qc {
    /** The ad container. */
    public FrameLayout q;
    /** Closes the search screen. */
    public LinearLayout s;
    /** Clears the search field. */
    public LinearLayout D;
    /** The search field. */
    public TextInputEditText E;

    /**
     * All four fields start null; SearchActivity must assign each before it is used.
     */
    public Qc() {
    }
}
