/*
 * Wraps an item load as a suspend function value that a coroutine scope can run; it calls
 * loadItemTask on the IO dispatcher with the item id and field name.
 */
package app.handlers

import com.lanlaria.passwordmanager.SearchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadItemLauncher(val activity: SearchActivity, val itemId: String, val fieldName: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    withContext(Dispatchers.IO) {
        loadItemTask(activity, itemId, fieldName)
    }
    }
}
