/*
 * Holds one sync progress value for the Google Drive sync worker as a suspending block that a
 * coroutine can run.
 */
package app.progress

import androidx.work.workDataOf
import com.lanlaria.passwordmanager.worker.sync.SyncWithGoogleDriveWorker
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Publishes a sync progress value (0..100) as the worker's "progress" data. */
class GoogleDriveProgressUpdate(
    private val worker: SyncWithGoogleDriveWorker,
    private val progress: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each call replaces the worker's previous progress data under this key, so observers see
        // only the latest.
        worker.setProgress(workDataOf("progress" to progress))
    }
}
