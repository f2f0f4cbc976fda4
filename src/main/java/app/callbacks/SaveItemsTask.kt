/*
 * Passes the items to refreshList with no other work.
 */
package app.callbacks

import app.vault.model2.Item

suspend fun ReportListFragment.saveItemsTask(items: List<Item>) {

    refreshList(items)
}
