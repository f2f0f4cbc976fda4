package app.handlers

import com.lanlaria.passwordmanager.SearchActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.vault.model2.Item

/**
 * Adapter fields are set off the main thread; only the refresh and the visibility update run on
 * main.
 */
suspend fun updateSearchResults(activity: SearchActivity, source: List<Item>, queryText: String) {
    activity.itemRecyclerAdapter.items = ArrayList(source)
    activity.itemRecyclerAdapter.query = queryText
    withContext(Dispatchers.Main) {
        activity.itemRecyclerAdapter.notifyDataSetChanged()
    }
    withContext(Dispatchers.Main) {
        SearchResultsVisibilityContinuation(source, activity)
    }
}
