package app.analytics

import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBindings
import app.util.DateUtils
import com.fantasy.sg11.BuildConfig
import com.google.firebase.analytics.FirebaseAnalytics
import com.tornera.fantasy.api.model.profile.User
import com.tornera.fantasy.helper.CountryHelper
import com.tornera.fantasy.helper.util.Spannable
import network.AppPreferences
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * Firebase event logging. An instance is the Koin single behind [AnalyticsManager]; the helpers
 * callers use are static (companion), together with date and view helpers that share the name.
 */
class AnalyticsHelper(
    val firebaseAnalytics: FirebaseAnalytics,
    val preferences: AppPreferences,
    val countryHelper: CountryHelper
) : AnalyticsManager {

    companion object {
        private const val TAG = "Analytics"

        // ---- events ----

        /** Logs [eventName] with the given properties to Firebase, when analytics is on. */
        @JvmStatic
        @JvmOverloads
        fun logEvent(context: Context, eventName: String, propertyMap: Map<String, Any?>? = null) {
            if (!BuildConfig.HAS_FEATURE_FIREBASE_ANALYTICS) return
            FirebaseAnalytics.getInstance(context).logEvent(eventName, toBundle(propertyMap))
        }

        @JvmStatic
        @JvmOverloads
        fun trackEvent(context: Context, eventName: String, propertyMap: Map<String, Any?>? = null) = logEvent(context, eventName, propertyMap)

        @JvmStatic
        @JvmOverloads
        fun event(context: Context, eventName: String, propertyMap: Map<String, Any?>? = null) = logEvent(context, eventName, propertyMap)

        @JvmStatic
        @JvmOverloads
        fun track(context: Context, eventName: String, propertyMap: Map<String, Any?>? = null) = logEvent(context, eventName, propertyMap)

        @JvmStatic
        @JvmOverloads
        fun sendEvent(context: Context, eventName: String, propertyMap: Map<String, Any?>? = null) = logEvent(context, eventName, propertyMap)

        /** Notes that a screen method went down an unexpected branch. */
        @JvmStatic
        fun logScreenError(context: Context, screen: String, method: String, branch: String, detail: String?) {
            Log.w(TAG, "$screen.$method: $branch $detail")
        }

        @JvmStatic
        fun logEvent(context: Context, screen: String, method: String, branch: String, detail: String?) =
            logScreenError(context, screen, method, branch, detail)

        /** Ties the following events to the user. */
        @JvmStatic
        fun trackUser(user: User, context: Context) {
            if (!BuildConfig.HAS_FEATURE_FIREBASE_ANALYTICS) return
            FirebaseAnalytics.getInstance(context).setUserId(user.id)
        }

        @JvmStatic
        fun toBundle(properties: Map<String, Any?>?): Bundle {
            val bundle = Bundle()
            properties?.forEach { (key, value) ->
                when (value) {
                    null -> {}
                    is String -> bundle.putString(key, value)
                    is Boolean -> bundle.putBoolean(key, value)
                    is Int -> bundle.putInt(key, value)
                    is Long -> bundle.putLong(key, value)
                    is Double -> bundle.putDouble(key, value)
                    is Float -> bundle.putDouble(key, value.toDouble())
                    else -> bundle.putString(key, value.toString())
                }
            }
            return bundle
        }

        // ---- dates (see DateUtils) ----

        @JvmStatic
        @JvmOverloads
        fun formatDate(date: String, inPattern: String, outPattern: String, context: Context? = null, timeZone: TimeZone? = null): String =
            DateUtils.formatDate(date, inPattern, outPattern, context, timeZone)

        @JvmStatic
        fun formatDate(date: String, inPattern: String, outPattern: String, context: Context?, timeZone: TimeZone?, mask: Int): String =
            DateUtils.formatDate(date, inPattern, outPattern, context, timeZone)

        @JvmStatic
        fun formatDate(date: String, outPattern: String): String = DateUtils.formatDate(date, outPattern)

        @JvmStatic
        @JvmOverloads
        fun convertDateFormat(date: String, inPattern: String, outPattern: String, context: Context? = null, timeZone: TimeZone? = null): String =
            DateUtils.formatDate(date, inPattern, outPattern, context, timeZone)

        @JvmStatic
        fun convertDateFormat(date: String, inPattern: String, outPattern: String, context: Context?, timeZone: TimeZone?, mask: Int): String =
            DateUtils.formatDate(date, inPattern, outPattern, context, timeZone)

        @JvmStatic
        fun convertDate(date: String, inPattern: String, outPattern: String, context: Context?, timeZone: TimeZone?, mask: Int): String =
            DateUtils.formatDate(date, inPattern, outPattern, context, timeZone)

        @JvmStatic
        @JvmOverloads
        fun toIstTime(date: String, inPattern: String, outPattern: String, context: Context? = null, timeZone: TimeZone? = null): String =
            DateUtils.formatDate(date, inPattern, outPattern, context, timeZone)

        @JvmStatic
        fun parseMillis(date: String?): Long = DateUtils.parseMillis(date)

        @JvmStatic
        fun parseTimeMillis(date: String?): Long = DateUtils.parseMillis(date)

        @JvmStatic
        fun toEpochMillis(date: String?): Long = DateUtils.parseMillis(date)

        @JvmStatic
        fun toMillis(date: String?): Long = DateUtils.parseMillis(date)

        // ---- text ----

        @JvmStatic
        fun toSpannableString(text: String, vararg spans: Spannable.StyledSpan): SpannableString =
            Spannable.applySpans(text, spans.toList())

        @JvmStatic
        fun buildSpannedText(text: String, spans: Array<Spannable.StyledSpan>): SpannableString =
            Spannable.applySpans(text, spans.toList())

        // ---- library calls ----

        @JvmStatic
        fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

        @JvmStatic
        fun getNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

        @JvmStatic
        fun <T : View> findChildViewById(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)

        @JvmStatic
        fun lifecycleScopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

        @JvmStatic
        fun getKoin(callbacks: ComponentCallbacks): Koin = callbacks.getKoin()

        @JvmStatic
        fun resolver(callbacks: ComponentCallbacks): Koin = callbacks.getKoin()

        @JvmStatic
        fun roundToInt(value: Float): Int = value.roundToInt()
    }
}

// ---- Kotlin forms ----

fun Context.trackEvent(event: String, properties: Map<String, Any?>? = null) = AnalyticsHelper.logEvent(this, event, properties)

fun Context.setEventParams(event: String, properties: Map<String, Any?>? = null) = AnalyticsHelper.logEvent(this, event, properties)

fun sendEvent(context: Context, eventName: String, propertyMap: Map<String, Any?>? = null) = AnalyticsHelper.logEvent(context, eventName, propertyMap)

fun logEvent(context: Context, eventName: String, propertyMap: Map<String, Any?>? = null) = AnalyticsHelper.logEvent(context, eventName, propertyMap)

fun logEvent(context: Context, screen: String, method: String, branch: String, detail: String?) =
    AnalyticsHelper.logScreenError(context, screen, method, branch, detail)
