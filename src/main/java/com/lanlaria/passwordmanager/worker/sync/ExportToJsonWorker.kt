/*
 * Serializes the folder tree from AppUtils.loadFolderTree to JSON with Gson and writes it to
 * exports/data.json in the app's files directory. It reports the same progress steps as the CSV
 * export. Any exception sets progress to 100 and returns Result.failure().
 */
package com.lanlaria.passwordmanager.worker.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.util2.AppUtils
import com.google.gson.Gson
import java.io.File

class ExportToJsonWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        return try {
            setProgress(workDataOf("progress" to 0))
            val folderItems = AppUtils.loadFolderTree(applicationContext)
            setProgress(workDataOf("progress" to 40))
            // Gson walks the loaded objects by reflection, so the JSON field names follow their
            // properties.
            val json = Gson().toJson(folderItems)

            val folder = File(applicationContext.filesDir, "exports")
            folder.mkdir()
            val json2 = File(applicationContext.filesDir, "exports/data.json")
            setProgress(workDataOf("progress" to 60))
            // This overwrites any previous data.json.
            json2.writeText(json)
            setProgress(workDataOf("progress" to 100))
            Result.success()
        }catch (e:Exception){
            setProgress(workDataOf("progress" to 100))
            Result.failure()
        }
    }



}
