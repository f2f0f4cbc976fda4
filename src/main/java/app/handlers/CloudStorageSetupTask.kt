/*
 * Builds an Azure storage connection string from the activity's account name and key, parses it,
 * and makes sure the chosen storage target exists before saving the settings. The spinner picks a
 * blob container at position 0, or a file share with an optional folder path at position 1. Each
 * outcome ends in a coroutine on the main dispatcher: SaveAzureSettingsCoroutine on success,
 * ShowAzureErrorDialog on a key or URI parse error, and ShowAzureAccountErrorDialog when creating
 * storage fails.
 */
package app.handlers

import android.widget.Spinner
import androidx.security.crypto.EncryptedSharedPreferences
import app.ui.LoadingDialogFragment
import com.lanlaria.passwordmanager.AzureStorageAccountLoginActivity
import com.microsoft.azure.storage.CloudStorageAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URISyntaxException
import java.security.InvalidKeyException

class CloudStorageSetupTask(
    private val activity: AzureStorageAccountLoginActivity,
    private val repository: LoadingDialogFragment,
    private val preferences: EncryptedSharedPreferences
) {
    suspend fun run() {
        val connectionString = "DefaultEndpointsProtocol=https;AccountName=${activity.accountName!!};AccountKey=${activity.accountKey!!};EndpointSuffix=core.windows.net" + System.getProperty("azure.endpoints", "")
        val cloudStorageAccount = try {
            CloudStorageAccount.parse(connectionString)
        } catch (e: Exception) {
            // Parse failures of any other type return without showing a dialog.
            if (e is InvalidKeyException || e is URISyntaxException) {
                withContext(Dispatchers.Main, ShowAzureErrorDialog(repository, activity, null) as suspend CoroutineScope.() -> Unit)
            }
            return
        }

        // Check if the container or file path already exists, or create it if it doesn't
        try {
            // Any other spinner position creates nothing but still goes on to save the settings.
            when ((activity.binding.accountTypeSpinner as Spinner).selectedItemPosition) {
                0 -> cloudStorageAccount.createCloudBlobClient().getContainerReference(activity.containerName).createIfNotExists()
                1 -> {
                    val share = cloudStorageAccount.createCloudFileClient().getShareReference(activity.containerName)
                    share.createIfNotExists()
                    // Segments are created one level at a time, each under the previous one; for
                    // "a/b", directory a is created under the share root, then b under a.
                    if (activity.folderPath?.trim().isNullOrBlank().not()) {
                        var directory = share.rootDirectoryReference
                        activity.folderPath?.split("/")?.forEach {
                            directory = directory.getDirectoryReference(it)
                            directory.createIfNotExists()
                        }
                    }
                }
            }
            // Reached only when creation succeeded or the target already existed.
            withContext(Dispatchers.Main, SaveAzureSettingsCoroutine(
                    null,
                    repository,
                    preferences,
                    activity
                ) as suspend CoroutineScope.() -> Unit)
        } catch (e: Exception) {
            // Catches every failure from the container, share or directory calls, including
            // storage service and network errors.
            withContext(Dispatchers.Main, ShowAzureAccountErrorDialog(repository, activity, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
