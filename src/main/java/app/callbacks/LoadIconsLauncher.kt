/*
 * Runs the generic icon load on the IO dispatcher. LoadIconsLauncher wraps this as a suspend
 * lambda for one fragment and ignores the scope it is given.
 */
package app.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun IconListFragment.loadIconsLauncher() {

    withContext(Dispatchers.IO) { loadGenericIcons() }
}

class LoadIconsLauncher(private val fragment: IconListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { fragment.loadIconsLauncher() }
}
