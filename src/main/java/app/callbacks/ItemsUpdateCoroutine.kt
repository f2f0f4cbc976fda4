/*
 * Hands the given items straight to the report fragment's refreshList.
 */
package app.callbacks

import app.vault.model.ItemForReport

internal suspend fun itemsUpdateCoroutine(target: ReportListFragment, items: List<ItemForReport>){
    target.refreshList(items)
}
