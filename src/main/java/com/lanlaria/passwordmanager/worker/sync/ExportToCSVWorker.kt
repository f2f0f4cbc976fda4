/*
 * Runs as a background WorkManager job that turns every stored item into CSV text and writes it to
 * exports/data.csv in the app's private files directory. Progress is reported as 0 before loading,
 * 40 after loading, 60 before writing and 100 at the end. The header row and every item row hold
 * seven quoted cells in the same order. Any exception sets progress to 100 and returns
 * Result.failure(), so observers see progress reach 100 on both outcomes.
 */
package com.lanlaria.passwordmanager.worker.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.lanlaria.passwordmanager.R
import app.util2.AppUtils
import java.io.File
import java.text.DateFormat

class ExportToCSVWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        return try {
            setProgress(workDataOf("progress" to 0))
            val folderItems = AppUtils.loadFolderItems(applicationContext)
            setProgress(workDataOf("progress" to 40))
            var csv= ""
            // The header labels come from string resources, so they follow the device language.
            // The order of these cells must match the row built for each item below.
            csv= csv.plus("\"${applicationContext.resources.getString(R.string.folder)}\",\"${applicationContext.resources.getString(R.string.title)}\",\"${applicationContext.resources.getString(R.string.user_name)}\",\"${applicationContext.resources.getString(R.string.password)}\",\"${applicationContext.resources.getString(R.string.url)}\",\"${applicationContext.resources.getString(R.string.note)}\",\"${applicationContext.resources.getString(R.string.created_on)}\"\n")
            for (folderItem in folderItems) {
                val folder = folderItem.folder
                // Null or blank fields become an empty quoted cell, and any double quote is
                // written as two double quotes.
                val name = if (!folderItem.name.isNullOrBlank()) folderItem.name?.replace("\"","\"\"") else ""
                val username = if (!folderItem.username.isNullOrBlank()) folderItem.username?.replace("\"","\"\"") else ""
                val password = if (!folderItem.password.isNullOrBlank()) folderItem.password?.replace("\"","\"\"") else ""
                // The URL is written as stored, with any double quote doubled so it
                // cannot break the quoted cell.
                val url = if (!folderItem.url.isNullOrBlank()) folderItem.url.toString().replace("\"","\"\"") else ""
                val note = if (!folderItem.note.isNullOrBlank()) folderItem.note?.replace("\"","\"\"") else ""
                // The date uses a medium date style and a short time style. Its exact text
                // therefore depends on the device locale.
                val createdOn = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,DateFormat.SHORT).format(
                    folderItem.createdOn)
                // Each row ends with a newline, so n items give n + 1 lines counting the header.
                csv= csv.plus("\"${folder}\",\"${name}\",\"${username}\",\"${password}\",\"${url}\",\"${note}\",\"${createdOn}\"\n")
            }
            val folder = File(applicationContext.filesDir, "exports")
            // mkdir creates only the last directory and returns false if it already exists. That
            // result is ignored, so later exports reuse the folder.
            folder.mkdir()
            val json = File(applicationContext.filesDir, "exports/data.csv")
            setProgress(workDataOf("progress" to 60))
            // writeText replaces any earlier data.csv and encodes the text as UTF-8.
            json.writeText(csv)
            setProgress(workDataOf("progress" to 100))
            Result.success()
        }catch (e:Exception){
            setProgress(workDataOf("progress" to 100))
            Result.failure()
        }
    }

}
