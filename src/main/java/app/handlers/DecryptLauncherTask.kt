/*
 * Runs DecryptKeyTask on the Default dispatcher, which suits the CPU-heavy key derivation, and
 * ignores the scope it is invoked with.
 */
package app.handlers

import com.lanlaria.passwordmanager.LoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DecryptLauncherTask(private val activity: LoginActivity, private val password: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Default) {
            DecryptKeyTask(activity, password).run()
        }
    }
}
