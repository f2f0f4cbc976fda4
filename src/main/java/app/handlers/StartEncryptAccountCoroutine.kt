/*
 * Runs EncryptAccountCoroutine on Dispatchers.Default, keeping key derivation and re-wrapping off
 * the caller's thread, and returns when it completes.
 */
package app.handlers

import com.lanlaria.passwordmanager.SignupActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartEncryptAccountCoroutine(
    private val activity: SignupActivity
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            EncryptAccountCoroutine(activity).invoke()
        }
    }
}
