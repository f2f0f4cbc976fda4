/*
 * Runs CreateDefaultFoldersCoroutine on Dispatchers.Default so that key derivation and generation
 * stay off the caller's thread, and returns when it finishes.
 */
package app.handlers

import com.lanlaria.passwordmanager.SignupActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartCreateDefaultFoldersCoroutine(
    private val activity: SignupActivity
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.Default) {
            CreateDefaultFoldersCoroutine(activity).invoke()
        }
    }
}
