/*
 * Runs SplashMigrationCoroutine with the splash activity and account view model on the IO
 * dispatcher, suspending the caller until it completes; the invoking scope is not used.
 */
package app.handlers

import app.viewmodel.AccountViewModel
import com.lanlaria.passwordmanager.SplashScreenActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashStartTask(
    private val activity: SplashScreenActivity,
    private val cache: AccountViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) {
            SplashMigrationCoroutine(activity, cache).invoke()
        }
    }
}
