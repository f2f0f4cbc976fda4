package com.lanlaria.passwordmanager.worker.sync

import android.content.Context
import androidx.preference.PreferenceManager
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.dropbox.core.v2.DbxClientV2
import app.cloud.DropboxStorage
import com.lanlaria.passwordmanager.database.AppDatabase
import com.dropbox.core.oauth.DbxCredential
import app.measurement.AppServices
import app.sync.DeleteMode
import app.sync.SyncStatus
import utils.ComparisonUtils
import crypto.CryptoUtils

/**
 * Background Worker that manages vault synchronization with the user's
 * Dropbox space, reporting progress and the resulting sync status
 * back to the UI components.
 */
class SyncWithDropboxWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        setProgress(workDataOf("progress" to 0))

        val password = CryptoUtils.decryptFromWork(applicationContext, inputData.getString("password"))
        val isRestore = inputData.getBoolean("is_restore", false)
        val encryptionKey = CryptoUtils.decryptFromWork(applicationContext, inputData.getString("encryption_key"))
        val strategyStr = inputData.getString("conflict_action")

        return try {
            // An unknown name makes valueOf throw, which the catch below turns into an ERROR
            // failure. A missing value leaves the strategy null.
            val strategy = strategyStr?.let { DeleteMode.valueOf(it) }
            val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
            val dropboxToken = preferences.getString("DROPBOX_credential", null)

            // Without stored credentials the worker still drives progress to 100, so observers
            // stop waiting, and it fails with the literal "ERROR" status.
            if (dropboxToken == null) {
                setProgress(workDataOf("progress" to 100))
                return Result.failure(workDataOf("status" to "ERROR"))
            }

            println("Sync - Start with Dropbox ...")

            setProgress(workDataOf("progress" to 2))

            val deserialized = DbxCredential.Reader.readFully(dropboxToken)
            // Only the token fields and app key are carried over. The expiry and secret slots are
            // filled with -1L and null.
            val deserializedCredentials = DbxCredential(
                deserialized?.accessToken, -1L, deserialized?.refreshToken, deserialized?.appKey, null
            )
            // The client is built once and shared through AppServices. Later runs reuse it and do
            // not rebuild it from the stored token.
            if(AppServices.client == null) {
                val clientConfig = ComparisonUtils.createClientConfig()

                AppServices.client =
                    DbxClientV2(clientConfig, deserializedCredentials)
                // The same client under the name SaveDropboxAccountInfo reads.
                app.reflect.ToolbarHelper.client = AppServices.client
                // With the client set, the account it belongs to is stored for the screens
                // ("DROPBOX_account_info").
                kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO,
                    app.vault.model.SaveDropboxAccountInfo(preferences, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            }
            val db = AppDatabase.migrationLock.getDatabase(applicationContext)
            
            val client = AppServices.client ?: throw IllegalStateException("Client not initialized.")

            val dao = db.getItemTagDao()

            val storage = DropboxStorage(
                client, applicationContext, dao, { progress -> setProgressAsync(workDataOf("progress" to progress)) }, password, strategy
            )

            // Restore from or sync with cloud storage
            val status = if (isRestore) {
                // A restore needs both password and encryption key. If either is absent, !! throws
                // and the catch reports ERROR.
                storage.uploadBackup(password!!, encryptionKey!!).name
            } else {
                storage.syncData().name
            }

            // Return success with the sync status
            Result.success(workDataOf("status" to status))
        } catch (e: Exception) {
            // Every failure also sets progress to 100, so the UI sees the work as finished.
            setProgress(workDataOf("progress" to 100))
            Result.failure(workDataOf("status" to SyncStatus.ERROR.name))
        }
    }
}
