package app.handlers

import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.callbacks.DispatchCallback
import app.core.CompatUtils
import com.google.android.gms.internal.play_billing.C_2
import com.lanlaria.passwordmanager.LoginActivity
import com.lanlaria.passwordmanager.R

/**
 * Special recovery (ActionDialogListener mode 0, confirmed in the dialog the tenth tap on the login
 * screen opens): the forgot-password request for the account's e-mail, as mode 1 sends it but
 * without its analytics and security event. While it runs a non-cancelable loader shows;
 * DispatchCallback kind 14 stores the request id and date and opens the reset screen, or shows the
 * failure toast.
 */
fun handleAccountEmail(activity: LoginActivity, email: String?) {
    val loader = AlertDialog.Builder(activity).apply {
        setView(LayoutInflater.from(activity).inflate(R.layout.loader_dialog, null))
        // Back and outside taps cannot close the loader; only DispatchCallback, which receives it,
        // can dismiss it.
        setCancelable(false)
    }.create()
    // The loader is shown before the request starts, so it covers the whole call.
    loader.show()
    val client = C_2.k(activity.applicationContext)
    // authState must be set; !! throws NullPointerException otherwise.
    CompatUtils.requestPasswordReset(client, activity.authState!!.accountId, email)
        .addOnCompleteListener(DispatchCallback(activity, loader, 14))
}
