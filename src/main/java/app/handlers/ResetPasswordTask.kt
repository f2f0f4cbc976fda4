package app.handlers

import android.app.Dialog
import com.lanlaria.passwordmanager.ResetPasswordActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the save on the default dispatcher so key derivation and encryption stay off the main
 * thread.
 */
suspend fun resetPasswordTask(
    activity: ResetPasswordActivity,
    encryptionKey: String,
    resetDialog: Dialog
) {
    withContext(Dispatchers.Default) {
        saveResetPassword(activity, encryptionKey, resetDialog)
    }
}
