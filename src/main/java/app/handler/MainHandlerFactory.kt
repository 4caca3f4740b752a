/*
 * Produces Handlers for a looper whose messages are asynchronous, so synchronization barriers do
 * not hold them back. On API 28 and up it calls the public createAsync factory through reflection.
 * Below that it uses the (Looper, Callback, boolean) constructor, with a plain Handler as the
 * fallback.
 */
package app.handler

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Builds a wrapper around the main looper's handler; a failure leaves it null
        val mainWrapper: BaseHandlerWrapper? =
                runCatching { HandlerWrapper(createMainHandler(Looper.getMainLooper())) }.getOrNull()
    }

    @JvmStatic
    fun createMainHandler(looper: Looper): Handler {
        return if (Build.VERSION.SDK_INT >= 28) {
            Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(
                null,
                looper
            ) as Handler
        } else try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                java.lang.Boolean.TYPE
            ).newInstance(looper, null, true)
        } catch (ignored: NoSuchMethodException) {
            Handler(looper)
        }
    }
}
