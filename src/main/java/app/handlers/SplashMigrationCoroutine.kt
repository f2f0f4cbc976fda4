package app.handlers

import app.viewmodel.AccountViewModel
import com.lanlaria.passwordmanager.SplashScreenActivity
import com.lanlaria.passwordmanager.database.AppDatabase
import com.lanlaria.passwordmanager.database.v18.runV18Migration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SplashMigrationCoroutine(
    private val activity: SplashScreenActivity,
    private val accountViewModel: AccountViewModel
) {

    suspend operator fun invoke() {
        val applicationContext = activity.applicationContext
        // The migration runs before the account is loaded, so the load sees the migrated data.
        runV18Migration(
            applicationContext,
            AppDatabase.migrationLock.getDatabase(activity.applicationContext).getMigrationDao()
        )
        val account = accountViewModel.loadAccount()
        // A null id means there is no stored account, so the user goes to navigation instead of
        // sync.
        // An account without an e-mail (none came from v18) has nothing to register with the
        // backend, whose recovery call needs one; it goes to navigation as well.
        if (account.id != null && account.email != null) {
            withContext(Dispatchers.Main, AccountSyncCoroutine(
                    activity,
                    account,
                    activity.encryptedPrefs.getString("encryption_key", "")!!,
                    null
                ) as suspend CoroutineScope.() -> Unit)
        } else {
            withContext(Dispatchers.Main, SplashNavigationCoroutine(activity, account, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
