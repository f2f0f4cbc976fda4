/*
 * Calls updateItemsData from the main dispatcher. UpdateItemsAsync binds a fragment and an item
 * list into a suspend lambda that ignores its scope.
 */
package app.callbacks

import app.vault.model2.Item
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TagItemsFragment.updateItemsAsync(n: List<Item>) = withContext(Dispatchers.Main) {

    updateItemsData(n)
}

class UpdateItemsAsync(private val fragment: TagItemsFragment, private val n: List<Item>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { fragment.updateItemsAsync(n) }
}
