/*
 * Moves to the IO dispatcher and runs CustomIconDeleter there with the fragment and the Context,
 * passing null as its last argument. Nothing runs after the IO block returns, so any follow-up
 * work must come from CustomIconDeleter.
 */
package app.callbacks

import android.content.Context
import com.lanlaria.passwordmanager.fragment.CustomIconFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomIconContextCoroutine(private val toolbar: CustomIconFragment, private val mContext : Context) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        withContext(
            Dispatchers.IO,
            CustomIconDeleter(
                toolbar,
                mContext,
                null
            ) as suspend CoroutineScope.() -> Unit
        )
    }
}
