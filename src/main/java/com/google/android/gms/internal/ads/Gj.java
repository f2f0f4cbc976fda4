package com.google.android.gms.internal.ads;

import com.google.android.material.navigation.NavigationView;

import views.ContentBinding;

/**
 * View binding of the main screen (the app's class under this shrunk name): the drawer's content
 * and its navigation view. MainActivity creates it empty and assigns both fields.
 */
public final class Gj {
    /** The drawer's content. */
    public ContentBinding q;
    /** The drawer's navigation view. */
    public NavigationView s;

    /**
     * Both fields stay null until MainActivity assigns them; reading one earlier gives null.
     */
    public Gj() {
    }

    /** The Mobile Ads copy's form (app.request.ServiceFactory kind 19). */
    public Gj(Object executor, Object detail) {
    }
}
