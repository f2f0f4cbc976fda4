/*
 * Forwards the ArrayList of items unchanged to refreshList.
 */
package app.callbacks

import app.vault.model2.Item

suspend fun ReportListFragment.saveItemsBatch(items: ArrayList<Item>) {

    refreshList(items)
}
