package app.handlers

import android.text.Editable
import com.lanlaria.passwordmanager.SearchActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Starts on main because the activity's item list and query are read there.
 */
suspend fun filterLauncher(activity: SearchActivity, query: Editable?) {
    withContext(Dispatchers.Main) {
        filterItemsTask(activity, query)
    }
}
