/*
 * Hands the items straight to this fragment's refreshList.
 */
package app.callbacks

import app.vault.model2.Item

suspend fun ReportListFragment.saveItemsAction(items: List<Item>): Unit {

    refreshList(items)
}
