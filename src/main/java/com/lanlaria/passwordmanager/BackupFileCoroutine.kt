/*
 * Writes the export through WriteExportFileTask on the IO dispatcher, then deletes the backup
 * file.
 */
package com.lanlaria.passwordmanager

import androidx.activity.result.ActivityResult
import com.lanlaria.passwordmanager.SettingsActivity.BackupAndRestoreFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class BackupFileCoroutine(
    private val database: ActivityResult?,
    private val fragment: BackupAndRestoreFragment,
    private val backupFile: File?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // withContext suspends until the write finishes, so the delete never runs before it; a
        // null file is passed through and skips the delete.
        withContext(Dispatchers.IO, WriteExportFileTask(database, fragment, backupFile, null) as suspend CoroutineScope.() -> Unit)
        // The temporary export goes once its copy is written.
        backupFile?.delete()
    }
}
