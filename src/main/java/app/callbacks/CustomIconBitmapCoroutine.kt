/*
 * Moves to the IO dispatcher and runs CameraImageProcessor there with the fragment and the bitmap,
 * passing null as its last argument. It holds no state beyond these two constructor values.
 */
package app.callbacks

import android.graphics.Bitmap
import com.lanlaria.passwordmanager.fragment.CustomIconFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomIconBitmapCoroutine(private val imageBitmap: CustomIconFragment, private val iconBitmap: Bitmap) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO, CameraImageProcessor(imageBitmap, iconBitmap, null) as suspend CoroutineScope.() -> Unit)
    }
}
