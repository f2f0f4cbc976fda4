/*
 * Starts the splash-screen work: DeleteOldEntriesJob is launched on the category repository in a
 * separate IO scope, and without waiting for it, the account is loaded through AccountLoadTask on
 * the IO dispatcher.
 */
package app.handlers

import app.store.DeleteOldEntriesJob
import app.viewmodel.AccountViewModel
import app.viewmodel.CategoryViewModel
import com.lanlaria.passwordmanager.SplashScreenActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SecurityInitTask(
    private val securityModel: CategoryViewModel,
    private val cache: AccountViewModel,
    private val activity: SplashScreenActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = securityModel.repository
        // The job runs in its own scope, so cancelling the caller does not cancel it, and it may
        // finish after the redirect.
        CoroutineScope(Dispatchers.IO).launch(block = DeleteOldEntriesJob(repository, null) as suspend CoroutineScope.() -> Unit)
        withContext(Dispatchers.IO) {
            AccountLoadTask(cache, activity).run()
        }
    }
}
