/*
 * Runs one WorkManager job that either uploads a backup to Azure storage or syncs data with it,
 * chosen by the "is_restore" input. The password and encryption key arrive encrypted in the input
 * data and are decrypted with CryptoUtils. The account name and key are read from encrypted
 * preferences. These values, the item DAO and the conflict mode go to AzureStorage. The resulting
 * SyncStatus name is returned under "status", and any exception inside the try block is returned
 * as ERROR with Result.failure().
 */
package com.lanlaria.passwordmanager.worker.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.cloud.AzureStorage
import crypto.CryptoUtils
import app.sync.DeleteMode
import app.sync.SyncStatus
import ui.IconSelectionCallback
import com.lanlaria.passwordmanager.database.AppDatabase
import com.microsoft.azure.storage.CloudStorageAccount

class SyncWithAzureWorker(context: Context, workerParams: WorkerParameters) :
    CoroutineWorker(context, workerParams) {
    override suspend fun doWork(): Result {
        setProgress(workDataOf("progress" to 0))
        val currentPass = CryptoUtils.decryptFromWork(applicationContext, inputData.getString("password"))
        // The safe cast turns a missing or non-Boolean value into false, which selects a normal
        // sync.
        val isRestoreBackup = inputData.keyValueMap["is_restore"] as? Boolean ?:false
        val encryptionKey = CryptoUtils.decryptFromWork(applicationContext, inputData.getString("encryption_key"))
        // A missing key gives a null strategy. An unknown name makes valueOf throw before the try
        // block, so that case is not reported as ERROR.
        val conflictStrategy = inputData.getString("conflict_action")?.let { DeleteMode.valueOf(it) }

        val sharedPref = CryptoUtils.encryptedPrefs(applicationContext)
        val accountName = sharedPref.getString("AZURE_STORAGE_ACCOUNT_NAME", "")!!
        val accountKey = sharedPref.getString("AZURE_STORAGE_ACCOUNT_KEY", "")!!

        val connectionStr =
            "DefaultEndpointsProtocol=https;" + "AccountName=$accountName;" + "AccountKey=$accountKey;EndpointSuffix=core.windows.net" + System.getProperty("azure.endpoints", "")

        try {
            // parse throws on a malformed string. That exception is caught below and becomes
            // ERROR.
            val cloudStorageAccount = CloudStorageAccount.parse(connectionStr)
            val playerRoomDatabase = AppDatabase.migrationLock.getDatabase(applicationContext)

            val syncWithAzure = AzureStorage(
                cloudStorageAccount, applicationContext, playerRoomDatabase.getItemTagDao(),
                IconSelectionCallback(this@SyncWithAzureWorker, 7),
                currentPass, conflictStrategy
            )
            val status = if (isRestoreBackup){
                // A restore needs the password and the data key. A null one throws and is reported as ERROR.
                syncWithAzure.uploadBackup(currentPass!!, encryptionKey!!).name
            }else{
                syncWithAzure.syncData().name
            }
            return Result.success(
                workDataOf(
                    Pair("status", status),
                )
            )
        } catch (e: Exception) {
            // Progress reaches 100 only on this failure path.
            setProgress(workDataOf("progress" to 100))
        }
        // This is reached only after the catch, because the try block returns on success.
        return Result.failure(
            workDataOf(
                Pair("status", SyncStatus.ERROR.name),
            )
        )
    }
}
