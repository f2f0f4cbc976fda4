/*
 * Wraps a search filter as a suspend function value that a coroutine scope can run; it switches to
 * the main dispatcher, then calls filterItemsTask.
 */
package app.handlers

import android.text.Editable
import com.lanlaria.passwordmanager.SearchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FilterLauncher(val activity: SearchActivity, val query: Editable?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    withContext(Dispatchers.Main) {
        filterItemsTask(activity, query)
    }
    }
}
