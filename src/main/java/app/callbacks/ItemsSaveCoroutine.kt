/*
 * Forwards the given items unchanged to the report fragment's refreshList.
 */
package app.callbacks

import app.vault.model.ItemForReport

internal suspend fun itemsSaveCoroutine(target: ReportListFragment, items: List<ItemForReport>) {
    target.refreshList(items)
}
