package app.handlers

import com.lanlaria.passwordmanager.SearchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.vault.model2.Item

/**
 * Adapter fields are set together with the refresh; both and the visibility update run on
 * main.
 */
suspend fun updateSearchResults(activity: SearchActivity, source: List<Item>, queryText: String) {
    withContext(Dispatchers.Main) {
        activity.adapter.items = ArrayList(source)
        activity.adapter.query = queryText
        activity.adapter.notifyDataSetChanged()
    }
    withContext(Dispatchers.Main, SearchResultsVisibilityContinuation(source, activity, null) as suspend CoroutineScope.() -> Unit)
}
