/*
 * Holds the reset activity, the unwrapped encryption key and the dialog that goes to the final
 * continuation; when invoked, it runs saveResetPassword on the Default dispatcher.
 */
package app.handlers

import android.app.Dialog
import com.lanlaria.passwordmanager.ResetPasswordActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ResetPasswordTask(
    val activity: ResetPasswordActivity,
    val encryptionKey: String,
    val resetDialog: Dialog
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    withContext(Dispatchers.Default) {
        saveResetPassword(activity, encryptionKey, resetDialog)
    }
    }
}
