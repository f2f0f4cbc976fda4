package com.lanlaria.passwordmanager

import backup.BackupResult
import com.lanlaria.passwordmanager.SettingsActivity.BackupAndRestoreFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class BackupFileCoroutine(
    private val database: BackupResult?,
    private val fragment: BackupAndRestoreFragment,
    private val backupFile: File?,
) {

    suspend fun run() {
        // The export file is written on the IO dispatcher, so run suspends until the write returns
        // and never blocks the main thread.
        withContext(Dispatchers.IO) {
            WriteExportFileTask(database, fragment, backupFile).run()
        }
    }
}
