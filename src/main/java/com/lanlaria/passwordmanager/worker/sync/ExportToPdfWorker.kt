/*
 * Builds one HTML document in memory from the folder items loaded through AppUtils and writes it
 * to exports/data.html under the app's files directory. Progress is reported as work data under
 * the key "progress". Any exception from loading, building or writing ends in progress 100 and a
 * failure result. Observers therefore see 100 on both outcomes and must read the result to tell
 * them apart.
 */
package com.lanlaria.passwordmanager.worker.sync

import android.content.Context
import android.text.TextUtils
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.Data
import app.util2.AppUtils
import com.lanlaria.passwordmanager.R
import java.io.File
import java.text.DateFormat

/**
 * Writes every folder item as an HTML table to exports/data.html, the page the backup screen loads
 * into a web view and prints (to PDF), reporting progress 0, 40, 60 and 100 like the other exports.
 */
class ExportToPdfWorker(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {
    override suspend fun doWork(): Result {
        return try {
            setProgress(progress(0))
            val folderItems = AppUtils.loadFolderItems(applicationContext)
            setProgress(progress(40))
            val res = applicationContext.resources
            val html = StringBuilder()
            html.append("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><style>")
            html.append("table{border-collapse:collapse;width:100%;font-size:10px}")
            html.append("th,td{border:1px solid #999;padding:4px;text-align:left;word-break:break-all}")
            html.append("</style></head><body><table><tr>")
            // Six header cells come from string resources, then an empty seventh header covers the
            // creation-date column that each row adds, so every row has 7 cells.
            for (header in listOf(R.string.folder, R.string.title, R.string.user_name, R.string.password, R.string.url, R.string.note)) {
                html.append("<th>").append(TextUtils.htmlEncode(res.getString(header))).append("</th>")
            }
            html.append("<th></th></tr>")
            for (folderItem in folderItems) {
                // Every cell is HTML-escaped, so item text cannot change the page.
                val createdOn = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(folderItem.createdOn)
                html.append("<tr>")
                for (cell in listOf(folderItem.folder, folderItem.name, folderItem.username, folderItem.password, folderItem.url, folderItem.note, createdOn)) {
                    // A null cell becomes an empty td, and other values, such as the formatted
                    // date, go through toString before escaping.
                    html.append("<td>").append(TextUtils.htmlEncode(cell?.toString() ?: "")).append("</td>")
                }
                html.append("</tr>")
            }
            html.append("</table></body></html>")
            // The result of mkdir is ignored: it returns false when exports already exists, and
            // writeText then overwrites the data.html of the previous export.
            File(applicationContext.filesDir, "exports").mkdir()
            setProgress(progress(60))
            // writeText uses UTF-8 by default, which matches the charset the page declares in its
            // head.
            File(applicationContext.filesDir, "exports/data.html").writeText(html.toString())
            setProgress(progress(100))
            Result.success()
        } catch (e: Exception) {
            setProgress(progress(100))
            Result.failure()
        }
    }

    private fun progress(percent: Int): Data = Data.Builder().putInt("progress", percent).build()
}
