package app.handlers

import com.lanlaria.passwordmanager.SplashScreenActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashStartTask(
    private val activity: SplashScreenActivity,
    private val cache: AccountViewModel
) {
    /**
     * Migration runs on the IO dispatcher, so the caller may suspend from the main thread.
     */
    suspend fun run() {
        withContext(Dispatchers.IO) {
            SplashMigrationCoroutine(activity, cache).run()
        }
    }
}
