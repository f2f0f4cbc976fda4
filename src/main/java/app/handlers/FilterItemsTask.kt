/*
 * Captures the activity's item list and the query text, then runs updateSearchResults on the
 * Default dispatcher.
 */
package app.handlers

import android.text.Editable
import app.vault.model2.Item
import com.lanlaria.passwordmanager.SearchActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun filterItemsTask(activity: SearchActivity, query: Editable?) {
    val source = activity.items as List<Item>
    // A null query becomes the text "null".
    val queryText = query.toString()
    withContext(Dispatchers.Default) { updateSearchResults(activity, source, queryText) }
}
