/*
 * Creates Handlers on a given Looper that post asynchronous messages where the platform allows,
 * and at load time builds one for the main looper inside a MainHandlerContext. On API 28 and later
 * it calls Handler.createAsync by reflection. Below that it looks up the (Looper, Callback,
 * Boolean) constructor and passes true for the last argument.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainHandlers {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds the main-thread context eagerly; a failure is ignored.
        val mainContext = runCatching { MainHandlerContext(createHandler(Looper.getMainLooper())) }.getOrNull()
    }

    @JvmStatic
    fun createHandler(looper: Looper): Handler {
        val async: Boolean
        return if (Build.VERSION.SDK_INT >= 28) {
            val result: Any? =
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper)
            result as Handler
        } else {
            val constructor: Constructor<Handler>
            constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    *arrayOf<Class<*>?>(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                )
            } catch (noSuchMethodException: NoSuchMethodException) {
                // Without the three-argument constructor, the result is an ordinary synchronous
                // Handler on the same looper.
                return Handler(looper)
            }
            async = true
            constructor.newInstance(looper, null, async)
        }
    }
}
