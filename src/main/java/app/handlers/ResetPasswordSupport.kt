package app.handlers

import android.content.SharedPreferences
import app.vault.model2.Account2

// Members SaveResetPassword uses under names the tree's classes don't declare.

/** The account's last-change time (its modifiedOn column). */
var Account2.lastChanged: Long
    get() = modifiedOn
    set(value) {
        // Writing lastChanged writes modifiedOn directly; there is no separate field.
        modifiedOn = value
    }

/** Edits the preferences in one batch: apply(), or commit() when commit is true. */
inline fun SharedPreferences.edit(commit: Boolean = false, action: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.action()
    // commit() writes synchronously and apply() asynchronously. commit()'s result is not checked
    // here.
    if (commit) editor.commit() else editor.apply()
}
