/*
 * Moves the password change onto Dispatchers.Default so the key derivation and encryption run off
 * the main thread; passwordChangeCoroutine itself returns to Main for its final step. The class
 * wraps this as a suspend (CoroutineScope) -> Unit block.
 */
package app.callbacks

import androidx.appcompat.app.AlertDialog as AppDialog
import com.lanlaria.passwordmanager.fragment.ChangePasswordFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun passwordChangeLauncherCoroutine(target: ChangePasswordFragment, dialog: AppDialog) {
    withContext(Dispatchers.Default) {
        passwordChangeCoroutine(target, dialog)
    }
}

class PasswordChangeLauncherCoroutine(private val target: ChangePasswordFragment, private val dialog: AppDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { passwordChangeLauncherCoroutine(target, dialog) }
}
