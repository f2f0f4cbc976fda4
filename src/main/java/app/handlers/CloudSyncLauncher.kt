/*
 * Function object that runs CloudStorageSetupTask on the IO dispatcher, so a caller on the main
 * thread can start the Azure storage setup without blocking; the scope argument is not used.
 */
package app.handlers

import androidx.security.crypto.EncryptedSharedPreferences
import app.ui.LoadingDialogFragment
import com.lanlaria.passwordmanager.AzureStorageAccountLoginActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CloudSyncLauncher(
    private val activity: AzureStorageAccountLoginActivity,
    private val repository: LoadingDialogFragment,
    private val preferences: EncryptedSharedPreferences
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            CloudStorageSetupTask(activity, repository, preferences).run()
        }
    }
}
