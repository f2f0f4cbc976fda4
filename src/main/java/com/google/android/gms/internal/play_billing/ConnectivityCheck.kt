package com.google.android.gms.internal.play_billing

import android.content.Context

/** The app's online check under the name ClickHandler uses (= C_2.v). */
object ConnectivityCheck {
    /**
     * Lets Java callers write ConnectivityCheck.isOnline(context) without INSTANCE.
     */
    @JvmStatic
    fun isOnline(context: Context): Boolean = C_2.v(context)
}
