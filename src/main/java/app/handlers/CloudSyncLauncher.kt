package app.handlers

import com.lanlaria.passwordmanager.AzureStorageAccountLoginActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CloudSyncLauncher(
    private val activity: AzureStorageAccountLoginActivity,
    private val repository: LoadingDialogFragment,
    private val preferences: EncryptedPreferences
) {
    /**
     * Parsing and creating storage do network work, so the whole setup runs on the IO dispatcher;
     * its dialogs switch back to Main.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            CloudStorageSetupTask(activity, repository, preferences).run()
        }
    }
}
