package app.util

import android.content.Context
import com.tornera.fantasy.FantasyApp

/** The application context, for code that has no context of its own at hand. */
object AppContextHolder {
    @JvmStatic
    fun getContext(): Context = FantasyApp.instance.applicationContext

    @JvmStatic
    fun context(): Context = getContext()

    @JvmStatic
    fun getApplicationContext(): Context = getContext()

    @JvmStatic
    val appContext: Context
        get() = getContext()
}
