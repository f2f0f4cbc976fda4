package com.lanlaria.passwordmanager

import android.view.View

// LoginActivity's binding is the merged ParamHolder (kind 1), whose view fields are untyped
// (tags, source, extra, store, name); these forward the View calls LoginActivity makes on them.

internal fun Any.setOnClickListener(listener: View.OnClickListener?) =
    (this as View).setOnClickListener(listener)

/**
 * Both forwards throw ClassCastException when the field holds something other than a View.
 */
internal fun Any.setVisibility(visibility: Int) {
    (this as View).visibility = visibility
}
