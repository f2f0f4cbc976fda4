/*
 * Switches the caller onto the IO dispatcher and runs AccountIdQueryCoroutine there for the same
 * SyncFragment, so the database read it performs does not block the main thread.
 */
package app.callbacks

import com.lanlaria.passwordmanager.fragment.SyncFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountIdLaunchCoroutine(private val fragment: SyncFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(
            Dispatchers.IO,
            AccountIdQueryCoroutine(
                fragment,
            )
        )
    }
}
