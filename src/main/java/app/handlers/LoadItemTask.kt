/*
 * Loads one item through the activity's view model in the caller's context (IO when started by
 * LoadItemLauncher), then resumes on main with CopyFieldContinuation for the requested field.
 */
package app.handlers

import com.lanlaria.passwordmanager.SearchActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadItemTask(activity: SearchActivity, itemId: String, fieldName: String) {
    val item = activity.itemViewModel.loadItem(itemId)
    withContext(Dispatchers.Main, CopyFieldContinuation(fieldName, activity, item, null) as suspend CoroutineScope.() -> Unit)
}
