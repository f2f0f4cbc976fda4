/*
 * Runs refreshItemsAdapter on the Default dispatcher, so the sorting happens off the main thread.
 */
package app.callbacks

import app.vault.model2.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TagItemsFragment.updateItemsData(items: List<Item>) {

    withContext(Dispatchers.Default) {

        refreshItemsAdapter(items)
    }
}
