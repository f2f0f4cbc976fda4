/*
 * Handles a click in a login-screen dialog, choosing the action by the mode fixed at construction.
 * Mode 0 passes the account email to handleAccountEmail. Any other mode records a reset_password
 * security event, logs a forgot_password analytics event with language and time parts, hides the
 * keyboard and shows a loader dialog. It then requests a password reset, and the DispatchCallback
 * that handles its completion is given the loader dialog.
 */
package app.handlers

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import app.callbacks.DispatchCallback
import app.core.CompatUtils
import app.vault.model2.SecurityEvent
import com.lanlaria.passwordmanager.LoginActivity
import com.lanlaria.passwordmanager.R

class ActionDialogListener(private val activity: LoginActivity, private val mode: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, which: Int) {
        when (mode) {
            // authState must be set before the dialog is clicked, or the !! throws.
            0 -> handleAccountEmail(activity, activity.authState!!.email)
            else -> {
                activity.securityViewModel.saveCategory(SecurityEvent("reset_password", ""))
                val bundle = Bundle()
                bundle.putString("lang_code", getLanguageCode())
                bundle.putString("time_part", getTimePart())
                activity.firebaseAnalytics.logEvent("forgot_password", bundle)
                // currentFocus is null when no view has focus; that exception is caught and
                // printed, so the reset request still goes ahead.
                try {
                    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
                } catch (e: Exception) { e.printStackTrace() }
                val alertDialog = AlertDialog.Builder(activity).apply {
                    this.setView(LayoutInflater.from(activity).inflate(R.layout.loader_dialog, null))
                    // Not cancelable, so the user can't dismiss the loader while the reset request
                    // is pending.
                    setCancelable(false)
                }.create()
                alertDialog.show()
                val authInstance = com.google.android.gms.internal.play_billing.C_2.k(activity.applicationContext)
                CompatUtils.requestPasswordReset(authInstance, activity.authState!!.accountId, activity.authState!!.email).addOnCompleteListener(DispatchCallback(activity, alertDialog, 14))
            }
        }
    }
}
