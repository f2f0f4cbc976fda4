/*
 * Moves to the IO dispatcher and runs LibraryImageProcessor there with the activity result and the
 * CustomIconFragment. The last argument is passed as null.
 */
package app.callbacks

import com.lanlaria.passwordmanager.fragment.CustomIconFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IconPickerCoroutine(private val result: androidx.activity.result.ActivityResult, private val fragment: CustomIconFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, LibraryImageProcessor(result, fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
