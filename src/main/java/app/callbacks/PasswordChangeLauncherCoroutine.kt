package app.callbacks

import app.dialog.AppDialog
import com.lanlaria.passwordmanager.fragment.ChangePasswordFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Moves the key derivation and encryption off the caller's thread.
 */
internal suspend fun passwordChangeLauncherCoroutine(target: ChangePasswordFragment, dialog: AppDialog) {
    withContext(Dispatchers.Default) {
        passwordChangeCoroutine(target, dialog)
    }
}
