/*
 * Starts icon loading by running LoadIconsCoroutine on the IO dispatcher for the given picker
 * fragment.
 */
package app.callbacks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StartIconLoadCoroutine(private val fragment: IconPickerFragment) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, LoadIconsCoroutine(fragment))
    }
}
