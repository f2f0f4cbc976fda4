package app.handlers

import com.lanlaria.passwordmanager.SplashScreenActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SecurityInitTask(
    private val securityModel: CategoryViewModel,
    private val cache: AccountViewModel,
    private val activity: SplashScreenActivity
) {
    suspend fun run() {
        val repository = securityModel.repository
        // Old-entry deletion runs in its own scope and is not awaited, so account loading and the
        // redirect can finish before or while it runs.
        CoroutineScope(Dispatchers.IO).launch {
            DeleteOldEntriesJob(repository).run()
        }
        withContext(Dispatchers.IO) {
            AccountLoadTask(cache, activity).run()
        }
    }
}
