/*
 * Sends a bug report body through UserApi, then shows the result with the progress dialog on the
 * main thread. SendBugReport holds these arguments and runs the send as a suspend lambda.
 */
package app.callbacks

import app.vault.model.UserApi
import com.lanlaria.passwordmanager.fragment.ReportBugFragment
import androidx.appcompat.app.AlertDialog as AppDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ReportBugFragment.sendBugReport(
    repository: UserApi,
    newBody:HashMap<String, Any?>,
    progDialog:AppDialog
) {

    try {

        // showBugReportResult receives only the dialog, never this call's outcome.
        repository.reportBug(newBody)

    } catch (e: Exception) {
        // The result is shown even when sending failed.
    }

    withContext(Dispatchers.Main) {
        showBugReportResult(progDialog)
    }
}

class SendBugReport(private val repository: UserApi, private val newBody: HashMap<String, Any?>, private val progDialog: AppDialog, private val fragment: ReportBugFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { fragment.sendBugReport(repository, newBody, progDialog) }
}
