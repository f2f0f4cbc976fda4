/*
 * Loads all items with their folders from the fragment's repository and keeps those whose
 * non-empty password AppUtils judges weak. It then hands that list to refreshList.
 */
package app.callbacks

import app.util2.AppUtils
import app.vault.model.ItemForReport
import java.util.ArrayList

internal suspend fun filteredItemsCoroutine(target: ReportListFragment) {
    val items = target.viewModel.getItemRepositoryTarget().loadItemsWithFolders()
    // Null and empty passwords are dropped first, so only real strings reach the weakness check.
    val itemWithPasswords = items.filter { !it.password.isNullOrEmpty() }

    val items2 = ArrayList<ItemForReport>()
        // Loop through the list and check if item is weak
    itemWithPasswords.forEach { item ->
        if (item.password?.let{ AppUtils.isWeakPassword(it) } == true) {
            items2.add(item)
        }
    }
    target.refreshList(items2)
}

/** Launched by ReportListFragment (type 1) from Java. */
class FilteredItemsCoroutine(private val target: ReportListFragment) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) { filteredItemsCoroutine(target) }
}
