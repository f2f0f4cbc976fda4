package app.handlers

import com.lanlaria.passwordmanager.SearchActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Moves the item load onto the IO dispatcher.
 */
suspend fun loadItemLauncher(activity: SearchActivity, itemId: String, fieldName: String) {
    withContext(Dispatchers.IO) {
        loadItemTask(activity, itemId, fieldName)
    }
}
