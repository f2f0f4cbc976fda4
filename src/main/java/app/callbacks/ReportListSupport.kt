package app.callbacks

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.ItemStore
import app.items.ItemListAdapter
import app.tasks.ResultHandler
import app.vault.model.ItemForReport
import app.vault.model2.Item
import app.viewmodel.CategoryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// The names the security-report coroutines (SecurityReportCoroutine, FilteredItemsCoroutine,
// AdapterUpdateCoroutine) call on the view model, the repository and the report list.

/** The activity-log repository; its target is the ItemStore DAO. */
internal fun CategoryViewModel.getItemRepositoryTarget(): ResultHandler = repository

/** Every item with its folder, as report rows (the DAO returns a raw list). */
internal fun ResultHandler.loadItemsWithFolders(): List<ItemForReport> =
    (target as ItemStore).loadItemsWithFolders().map { it as ItemForReport }

/**
 * The list adapter, under the name the report coroutines use.
 */
internal val ReportListFragment.itemRecyclerAdapter: ItemListAdapter
    get() = adapter

/**
 * A new holder on each read. It keeps no state beyond the fragment.
 */
internal val ReportListFragment.visibilityProvider: ReportListVisibility
    get() = ReportListVisibility(this)

/** Shows either the report list or its empty text (main thread only). */
internal class ReportListVisibility(private val fragment: ReportListFragment) {
    fun showList() = show(true)

    fun hideList() = show(false)

    // The list and the empty text are always set opposite, so exactly one of them is visible.
    private fun show(list: Boolean) {
        // The binding is read at call time, so this must run while the fragment's view exists.
        val binding = fragment.binding
        (binding.recyclerView as RecyclerView).visibility = if (list) View.VISIBLE else View.GONE
        (binding.emptyView as View).visibility = if (list) View.GONE else View.VISIBLE
    }
}

/** Puts the rows into the list's adapter, as ReportListFragment.refreshList does for Java. */
internal suspend fun ReportListFragment.refreshList(items: List<ItemForReport>) {
    // Switches to the main thread, since the adapter and views may only be touched there. Callers
    // may run on any dispatcher.
    withContext(Dispatchers.Main) { adapterUpdateCoroutine(this@refreshList, items) }
}

/** Vault items as report rows (their folder name is not at hand, so rows carry none). */
@JvmName("refreshListOfItems")
internal suspend fun ReportListFragment.refreshList(items: List<Item>) =
    refreshList(items.map { ItemForReport(it.folderId, "", it.itemId, it.name, it.username, it.password, it.url, it.icon) })
