/*
 * Loads the account from the view model, then passes the result to SplashRedirectCoroutine on the
 * main dispatcher, so the load itself runs on whichever dispatcher calls run.
 */
package app.handlers

import app.viewmodel.AccountViewModel
import com.lanlaria.passwordmanager.SplashScreenActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountLoadTask(
    private val cache: AccountViewModel,
    private val activity: SplashScreenActivity
) {
    suspend fun run() {
        val loadedAccount = cache.loadAccount()
        // The switch to the main thread happens only after loadAccount returns, so the redirect,
        // which receives the activity, never runs before the account is known.
        withContext(Dispatchers.Main, SplashRedirectCoroutine(activity, loadedAccount, null) as suspend CoroutineScope.() -> Unit)
    }
}
