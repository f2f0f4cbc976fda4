/*
 * Loads an item by id through the view model on the caller's dispatcher. On the main thread it
 * then passes the item to copyFieldAction with the Login field and the given title. LoadItemInfo
 * holds these arguments as a suspend lambda.
 */
package app.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun TagItemsFragment.loadItemInfo(id: String, title: String) {

    val item = itemViewModel.loadItem(id)

    withContext(Dispatchers.Main) {

        copyFieldAction(
            title = title,
            selectedField = ItemField.Login,
            item
        )
    }
}

class LoadItemInfo(private val fragment: TagItemsFragment, private val id: String, private val title: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) { fragment.loadItemInfo(id, title) }
}
