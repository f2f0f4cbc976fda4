package app.handlers

import com.lanlaria.passwordmanager.SearchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.vault.model2.Item

/**
 * Adapter fields are set off the main thread; only the refresh and the visibility update run on
 * main.
 */
suspend fun updateSearchResults(activity: SearchActivity, source: List<Item>, queryText: String) {
    activity.adapter.items = ArrayList(source)
    activity.adapter.query = queryText
    withContext(Dispatchers.Main) {
        activity.adapter.notifyDataSetChanged()
    }
    withContext(Dispatchers.Main, SearchResultsVisibilityContinuation(source, activity, null) as suspend CoroutineScope.() -> Unit)
}
