package app.callbacks

import app.items.OverviewTagAdapter
import app.vault.model2.Item
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/**
 * The tag page's helpers under the names its Kotlin bodies call (RefreshItemsAdapter.kt,
 * LoadItemInfo.kt); each runs the tree's own body.
 */

/** Redraws the item tiles from the adapter's (already replaced) list. */
fun TagItemsFragment.refreshCoroutine(adapter: OverviewTagAdapter) {
    // Rebinds every tile, with no item animations, so the adapter's list must already hold the new
    // items before this is called.
    adapter.notifyDataSetChanged()
}

/** Loading view off; the list or the empty view on (ListVisibilityUpdater), on the caller's dispatcher. */
@Suppress("UNCHECKED_CAST")
suspend fun TagItemsFragment.listVisibilityUpdater(items: List<*>) {
    // EmptyCoroutineContext adds nothing to the context, so the block runs on the caller's
    // dispatcher with no thread switch.
    withContext(kotlin.coroutines.EmptyCoroutineContext,
        ListVisibilityUpdater(null, this, items) as suspend CoroutineScope.() -> Unit)
}

/** The item fields a row's popup can copy; the key is the field's name as CopyFieldAction reads it. */
enum class ItemField(val key: String) {
    Login("username"), Password("password"), Note("note"), Url("url");
}

/**
 * Copies one field of the item to the clipboard (CopyFieldAction). The popup passes the field's
 * key as the title ("username", "password", "note", "url"), and that key picks the field.
 */
@Suppress("UNCHECKED_CAST")
suspend fun TagItemsFragment.copyFieldAction(title: String, selectedField: ItemField, item: Item?) {
    // A title that matches no key falls back to selectedField's key. For example, "Password" with
    // a capital letter is not a key, so the selected field is copied instead.
    val key = ItemField.values().firstOrNull { it.key == title }?.key ?: selectedField.key
    withContext(kotlin.coroutines.EmptyCoroutineContext,
        CopyFieldAction(key, this, item, null) as suspend CoroutineScope.() -> Unit)
}
