/*
 * Runs a WorkManager job that either syncs the local vault with Google Drive or uploads a backup
 * there, chosen by the "is_restore" input flag. It decrypts the password and key from input data,
 * builds a Drive service from the last signed-in account, and passes it with the item-tag DAO to
 * GoogleDriveStorage, which reports progress through a callback. The result goes back as a status
 * name under "status" in output data.
 */
package com.lanlaria.passwordmanager.worker.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.cloud.GoogleDriveStorage
import com.lanlaria.passwordmanager.database.AppDatabase
import app.vault.model.DriveServiceFactory
import app.measurement.AppServices
import app.sync.DeleteMode
import app.sync.SyncStatus
import crypto.CryptoUtils

/**
 * Background Worker that manages vault synchronization with the user's
 * Google Drive space, reporting progress and the resulting sync status
 * back to the UI components.
 */
class SyncWithGoogleDriveWorker(
    context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams) {

    override suspend fun doWork(): Result {
        setProgress(workDataOf("progress" to 0))

        val password = CryptoUtils.decryptFromWork(applicationContext, inputData.getString("password"))
        val isRestore = inputData.getBoolean("is_restore", false)
        val encryptionKey = CryptoUtils.decryptFromWork(applicationContext, inputData.getString("encryption_key"))
        val strategyStr = inputData.getString("conflict_action")
        // Null when no "conflict_action" was supplied.
        val strategy = strategyStr?.let { DeleteMode.valueOf(it) }

        val accessToken = AppServices.getLastSignedInAccount(applicationContext)

        // With no signed-in account, the status is NOT_SET rather than ERROR, so callers can tell
        // "not connected" apart from a failed sync.
        if (accessToken != null) {
            try {
                // Set up Drive API
                val driveService = DriveServiceFactory.createDriveService(accessToken, applicationContext)!!

                val db = AppDatabase.migrationLock.getDatabase(applicationContext)
                val dao = db.getItemTagDao()

                val storage = GoogleDriveStorage(
                    driveService, applicationContext, dao, { progress -> setProgressAsync(workDataOf("progress" to progress)) }, password, strategy
                )

                // Restore from or sync with cloud storage
                val status = if (isRestore) {
                    // The backup path needs both password and encryption key; a null one throws
                    // here and ends as ERROR below.
                    storage.uploadBackup(password!!, encryptionKey!!).name
                } else {
                    storage.syncData().name
                }

                // Return success with the sync status
                return Result.success(workDataOf("status" to status))

            } catch (e: Exception) {
                // Any exception in the try block, including a null Drive service, sets progress to
                // 100 and returns the ERROR status.
                setProgress(workDataOf("progress" to 100))

                return Result.failure(workDataOf("status" to SyncStatus.ERROR.name))
            }
        }
        else {
            setProgress(workDataOf("progress" to 100))

            return Result.failure(workDataOf("status" to SyncStatus.NOT_SET.name))
        }
    }
}
