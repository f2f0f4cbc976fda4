/*
 * Sorts a copy of the items with SortComparator(1) and stores it in the adapter. Two main-thread
 * steps follow in order: refreshCoroutine on the adapter, then listVisibilityUpdater with the
 * original unsorted list.
 */
package app.callbacks

import app.vault.model2.Item
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TagItemsFragment.refreshItemsAdapter(items: List<Item>) {

    val comparator = SortComparator(1)

    val sorted = items
        .sortedWith(comparator)
        .toMutableList()

    itemRecyclerAdapter.items = sorted

    withContext(Dispatchers.Main) {
        refreshCoroutine(itemRecyclerAdapter)
    }

    withContext(Dispatchers.Main) {
        listVisibilityUpdater(items)
    }
}
