/*
 * Gathers static helpers behind one class: Firebase event logging, date conversion, spans,
 * navigation and Koin lookups, and the binding adapters of the KYC document screens. Every event
 * alias ends in logEvent, both the ones in the companion and the top-level Kotlin forms. logEvent
 * stops at once when the build's analytics flag is off; otherwise it turns the property map into a
 * Bundle through toBundle and hands that to Firebase. The five-argument logEvent forms go
 * elsewhere: they reach logScreenError, which only writes a Logcat warning. The action, upload
 * section and both groups of the KYC adapters switch on needsUpload, while bindDocumentStatus uses
 * its own narrower test.
 */
package app.analytics

import android.content.ComponentCallbacks
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.fantasy.sg11.R
import com.tornera.fantasy.DocumentStatus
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
        /**
         * Logcat tag of the warnings written by logScreenError.
         */
        private const val TAG = "Analytics"

        // ---- events ----

        /** Logs [eventName] with the given properties to Firebase, when analytics is on. */
        @JvmStatic
        @JvmOverloads
        fun logEvent(context: Context, eventName: String, propertyMap: Map<String, Any?>? = null) {
            // A compile-time flag: with it off, no event is sent and Firebase is not even looked
            // up.
            if (!BuildConfig.HAS_FEATURE_FIREBASE_ANALYTICS) return
            // The Firebase instance comes from the given context on each call, so static callers
            // need no Koin lookup. The Bundle is never null, even for a null map.
            FirebaseAnalytics.getInstance(context).logEvent(eventName, toBundle(propertyMap))
        }

        /**
         * This function and the next three (event, track, sendEvent) take the same arguments and
         * behave exactly like logEvent, flag check included.
         */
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
            // Writes only a Logcat warning; nothing goes to Firebase, even with analytics on.
            // Example: screen "Home", method "load", branch "empty" and detail null give the line
            // "Home.load: empty null".
            Log.w(TAG, "$screen.$method: $branch $detail")
        }

        /**
         * This has the same name as the event logEvent but takes five parameters. A call with a
         * context, four strings and a detail lands here and logs a warning, not an event.
         */
        @JvmStatic
        fun logEvent(context: Context, screen: String, method: String, branch: String, detail: String?) =
            logScreenError(context, screen, method, branch, detail)

        /** Ties the following events to the user. */
        @JvmStatic
        fun trackUser(user: User, context: Context) {
            // With the flag off, the user id is left untouched.
            if (!BuildConfig.HAS_FEATURE_FIREBASE_ANALYTICS) return
            // Firebase attaches this id to events logged after the call, not to earlier ones.
            FirebaseAnalytics.getInstance(context).setUserId(user.id)
        }

        @JvmStatic
        fun toBundle(properties: Map<String, Any?>?): Bundle {
            // A null or empty map gives an empty Bundle.
            val bundle = Bundle()
            // Each value goes in under its own key with the matching put call. Types without a
            // branch, such as Short, enums or lists, are stored as their toString text, so 7 as a
            // Short arrives as the string "7". A Float 1.5f arrives as the double 1.5.
            properties?.forEach { (key, value) ->
                when (value) {
                    // Null values are skipped, so the key is absent from the Bundle rather than
                    // present with null.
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

        /**
         * Gives the same string as the five-argument form for any mask value.
         */
        @JvmStatic
        fun formatDate(date: String, inPattern: String, outPattern: String, context: Context?, timeZone: TimeZone?, mask: Int): String =
            DateUtils.formatDate(date, inPattern, outPattern, context, timeZone)

        /**
         * Passes only the output pattern; DateUtils decides how the input is read.
         */
        @JvmStatic
        fun formatDate(date: String, outPattern: String): String = DateUtils.formatDate(date, outPattern)

        /** A date in the given display pattern, in local time. */
        @JvmStatic
        fun formatDate(date: java.util.Date, outPattern: String): String =
            java.text.SimpleDateFormat(outPattern, java.util.Locale.ENGLISH).format(date)

        /**
         * Gives the same result as formatDate with the same arguments. The next two functions
         * likewise match the six-argument formatDate, whatever mask holds.
         */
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

        /**
         * Converts in whatever timeZone is passed (null by default), exactly as formatDate does;
         * no zone is fixed here.
         */
        @JvmStatic
        @JvmOverloads
        fun toIstTime(date: String, inPattern: String, outPattern: String, context: Context? = null, timeZone: TimeZone? = null): String =
            DateUtils.formatDate(date, inPattern, outPattern, context, timeZone)

        /**
         * This function and the next three all return DateUtils.parseMillis for the same input. A
         * null string is passed through to it unchanged.
         */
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

        /**
         * Array form of toSpannableString: the same spans in the same order give the same text.
         */
        @JvmStatic
        fun buildSpannedText(text: String, spans: Array<Spannable.StyledSpan>): SpannableString =
            Spannable.applySpans(text, spans.toList())

        // ---- library calls ----

        @JvmStatic
        fun findNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

        /**
         * Identical to findNavController.
         */
        @JvmStatic
        fun getNavController(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)

        /**
         * Takes the id first and the root second, the reverse of ViewBindings, and returns null
         * when no view under the root has that id. The caller picks T, so a wrong type fails with
         * a ClassCastException only where the result is used.
         */
        @JvmStatic
        fun <T : View> findChildViewById(id: Int, rootView: View): T? = ViewBindings.findChildViewById(rootView, id)

        /**
         * The scope is cancelled when the owner is destroyed, so work launched in it stops with
         * the screen.
         */
        @JvmStatic
        fun lifecycleScopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

        /**
         * This function and resolver return the same Koin container for the given callbacks.
         */
        @JvmStatic
        fun getKoin(callbacks: ComponentCallbacks): Koin = callbacks.getKoin()

        @JvmStatic
        fun resolver(callbacks: ComponentCallbacks): Koin = callbacks.getKoin()

        /**
         * Ties round up: 2.5f gives 3 and -2.5f gives -2. NaN throws IllegalArgumentException, and
         * values beyond the Int range clamp to Int.MAX_VALUE or Int.MIN_VALUE.
         */
        @JvmStatic
        fun roundToInt(value: Float): Int = value.roundToInt()

        // ---- KYC screen binding adapters (the KYC layouts' binding expressions call these) ----

        /** Whether a document still waits for the user: never added, or rejected. */
        private fun needsUpload(status: String?): Boolean =
            status == null || status.equals(DocumentStatus.NOT_ADDED.label, true) || status.equals(DocumentStatus.REJECTED.label, true)

        /** A document's action: "Verify" while it needs an upload (tappable if enabled), its status text otherwise. */
        @JvmStatic
        fun bindDocumentAction(view: TextView, docType: String?, status: String?, enabled: Boolean) {
            // A document needs an upload when its status is null, not added or rejected, each
            // compared ignoring case. Only then does enabled matter.
            if (needsUpload(status)) {
                view.text = view.context.getString(R.string.verify)
                view.isEnabled = enabled
            } else {
                // A sent document's action shows its status and can never be tapped, whatever
                // enabled says.
                view.text = statusText(view, status)
                view.isEnabled = false
            }
        }

        /** A document's status line: shown once the document was sent (verified, pending or rejected). */
        @JvmStatic
        fun bindDocumentStatus(view: TextView, status: String?, docType: String?, enabled: Boolean) {
            // Hidden only for null or not-added. A rejected document therefore shows this line
            // and, through bindDocumentAction, the Verify action at the same time.
            val shown = status != null && !status.equals(DocumentStatus.NOT_ADDED.label, true)
            view.visibility = if (shown) View.VISIBLE else View.GONE
            // Text is set only when the line is shown, so a hidden view keeps whatever text it
            // had.
            if (shown) view.text = statusText(view, status)
        }

        /**
         * The verified and under-review labels map to string resources, matched ignoring case. Any
         * other status, rejected included, is shown as received, and null becomes empty text.
         */
        private fun statusText(view: TextView, status: String?): String = when {
            status.equals(DocumentStatus.VERIFIED.label, true) -> view.context.getString(R.string.document_verified)
            status.equals(DocumentStatus.UNDER_REVIEW.label, true) -> view.context.getString(R.string.document_pending)
            else -> status ?: ""
        }

        /** The upload part of a document's card: shown while the document needs an upload. */
        @JvmStatic
        fun bindUploadSection(view: View, docType: String?, status: String?, enabled: Boolean) {
            // enabled is applied whether or not the section is visible.
            view.visibility = if (needsUpload(status)) View.VISIBLE else View.GONE
            view.isEnabled = enabled
        }

        /** The input fields of a document: shown while it needs an upload. */
        @JvmStatic
        fun bindInputGroup(group: Group, status: String?, enabled: Boolean) {
            group.visibility = if (needsUpload(status)) View.VISIBLE else View.GONE
        }

        /** The status part of a document: shown once it was sent. */
        @JvmStatic
        fun bindStatusGroup(group: Group, status: String?, enabled: Boolean) {
            // The exact complement of bindInputGroup, so for any one status exactly one of the two
            // groups is visible.
            group.visibility = if (needsUpload(status)) View.GONE else View.VISIBLE
        }

        /** A document number as shown back to the user: all but the last four characters masked. */
        @JvmStatic
        fun bindNumberText(view: TextView, number: String?) {
            // Trimmed first, so surrounding spaces are neither counted nor shown; null becomes
            // empty.
            val value = number?.trim() ?: ""
            // Example: "ABCD123456" (10 characters) becomes "XXXXXX3456". Four characters or
            // fewer, such as "1234", are shown unmasked.
            view.text = if (value.length > 4) "X".repeat(value.length - 4) + value.takeLast(4) else value
        }

        /** A message line: hidden while there is no message. */
        @JvmStatic
        fun bindMessageText(view: TextView, message: String?) {
            view.text = message ?: ""
            // An empty string hides the view just as null does; a message of spaces only stays
            // visible.
            view.visibility = if (message.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        /** A plain text line (e.g. a rejection reason): hidden while empty. */
        @JvmStatic
        fun bindText(view: TextView, text: String?) = bindMessageText(view, text)
    }
}

// ---- Kotlin forms ----

fun Context.trackEvent(event: String, properties: Map<String, Any?>? = null) = AnalyticsHelper.logEvent(this, event, properties)

/**
 * Logs the event at once, exactly like Context.trackEvent above.
 */
fun Context.setEventParams(event: String, properties: Map<String, Any?>? = null) = AnalyticsHelper.logEvent(this, event, properties)

/**
 * Plain functions for Kotlin callers; each forwards to the companion with its arguments unchanged.
 */
fun sendEvent(context: Context, eventName: String, propertyMap: Map<String, Any?>? = null) = AnalyticsHelper.logEvent(context, eventName, propertyMap)

fun logEvent(context: Context, eventName: String, propertyMap: Map<String, Any?>? = null) = AnalyticsHelper.logEvent(context, eventName, propertyMap)

/**
 * The five-argument form writes only the Logcat warning, like the companion's logScreenError.
 */
fun logEvent(context: Context, screen: String, method: String, branch: String, detail: String?) =
    AnalyticsHelper.logScreenError(context, screen, method, branch, detail)
