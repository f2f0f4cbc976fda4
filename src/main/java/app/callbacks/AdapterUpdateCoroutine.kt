/*
 * Loads a new item list into the report fragment's adapter, then on the main thread redraws it and
 * hides the list when it is empty or shows it otherwise.
 */
package app.callbacks

import app.vault.model.ItemForReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun adapterUpdateCoroutine(target: ReportListFragment, items: List<ItemForReport>) {
    // The adapter gets a fresh ArrayList copy, assigned on the caller's dispatcher before the
    // switch to Main.
    target.itemRecyclerAdapter.items = ArrayList(items)
    withContext(Dispatchers.Main) {
        target.itemRecyclerAdapter.notifyDataSetChanged()
    }
    withContext(Dispatchers.Main) {
        if (items.isEmpty()) {
            target.visibilityProvider.hideList()
        } else {
            target.visibilityProvider.showList()
        }
    }
}

/** Run by ReportListFragment.refreshList (Java) through withContext. */
class AdapterUpdateCoroutine(private val target: ReportListFragment, private val items: List<ItemForReport>) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { adapterUpdateCoroutine(target, items) }
}
