/*
 * Stateless helpers for formatting numbers and player names, logging, hiding the keyboard,
 * building bundles, sharing and opening links, reading Gson members, styling words and applying
 * the saved locale. The object holds only a constant tag and one Gson instance and keeps no data
 * between calls. Two helpers have lasting effects: saveBitmapToUri writes a file, and
 * applyConfiguration changes the JVM default locale. Many names are aliases that delegate to one
 * implementation, so a change to a rule belongs in that implementation. The Kotlin forms at the
 * end forward to the same methods.
 */
package app.util

import android.app.Activity
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Typeface
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zeugmasolutions.localehelper.LocaleHelper
import network.OnWithdrawalCancelListener
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

/**
 * The app's formatting, logging, keyboard, JSON, locale and intent helpers. Java calls them as
 * `FormatUtils.x(...)`; the Kotlin extension forms are the top-level functions at the end of
 * this file.
 */
object FormatUtils {
    /**
     * Every log helper below uses this single tag, so filtering logcat on it shows all of their
     * output.
     */
    private const val TAG = "FantasyApp"
    /**
     * Gson is thread-safe, so convert and its aliases share this one instance instead of building
     * one per call.
     */
    private val gson = Gson()

    // ---- numbers and amounts ----

    /** [value] with between [minFrac] and [maxFrac] fraction digits, no grouping, "." as separator. */
    @JvmStatic
    @JvmOverloads
    fun formatDecimal(value: Double, minFrac: Int = 0, maxFrac: Int = 2): String {
        // Using US symbols makes the decimal separator always ".", whatever the device locale. For
        // example, 12.5 prints as "12.5" and never as "12,5".
        val format = DecimalFormat("0", DecimalFormatSymbols(Locale.US))
        format.isGroupingUsed = false
        // maxOf keeps the maximum at least as large as the minimum before the minimum is set. For
        // example, minFrac 2 with maxFrac 1 gives 3.14159 → "3.14", and 7.0 with (2, 2) gives
        // "7.00".
        format.maximumFractionDigits = maxOf(minFrac, maxFrac)
        format.minimumFractionDigits = minFrac
        return format.format(value)
    }

    /**
     * The float is converted through its printed text rather than widened directly. Widening 0.1f
     * gives 0.10000000149011612, but its toString is "0.1", so the double is exactly the value the
     * float prints as.
     */
    @JvmStatic
    @JvmOverloads
    fun formatDecimal(value: Float, minFrac: Int = 0, maxFrac: Int = 2): String =
        formatDecimal(value.toString().toDouble(), minFrac, maxFrac)

    @JvmStatic
    fun formatFloat(value: Float, minFrac: Int, maxFrac: Int): String = formatDecimal(value, minFrac, maxFrac)

    @JvmStatic
    fun formatDouble(value: Double, minFrac: Int, maxFrac: Int): String = formatDecimal(value, minFrac, maxFrac)

    @JvmStatic
    fun format(value: Double, minFrac: Int, maxFrac: Int): String = formatDecimal(value, minFrac, maxFrac)

    /**
     * Like the aliases around it, this returns text with the value rounded, not a rounded number.
     */
    @JvmStatic
    fun roundTo(value: Double, minFrac: Int, maxFrac: Int): String = formatDecimal(value, minFrac, maxFrac)

    @JvmStatic
    fun formatNumber(value: Double, minFrac: Int, maxFrac: Int): String = formatDecimal(value, minFrac, maxFrac)

    @JvmStatic
    fun formatNumber(value: Float, minFrac: Int, maxFrac: Int): String = formatDecimal(value, minFrac, maxFrac)

    /**
     * A numeric text for display ("12.50" → "12.5", "7.0" → "7"); text that is not a number,
     * such as "2.5 Crore", is returned as it is, and null as "".
     */
    @JvmStatic
    fun formatNumber(text: String?): String {
        if (text == null) return ""
        // The text is trimmed only for parsing; text that is not a number is returned untrimmed,
        // exactly as passed. Exponent text parses too: "1e3" gives 1000.0, which prints as "1000".
        val number = text.trim().toDoubleOrNull() ?: return text
        // Values with more decimals are rounded to two, e.g. "3.14159" → "3.14".
        return formatDecimal(number, 0, 2)
    }

    /** Money text from a numeric string, at most two decimals; blank or "null" gives "0". */
    @JvmStatic
    fun formatAmount(text: String?): String {
        // The literal text "null" is handled like blank text. Any other non-numeric text, such as
        // "abc", comes back unchanged from formatNumber rather than as "0".
        if (text == null || text.isBlank() || text == "null") return "0"
        return formatNumber(text)
    }

    @JvmStatic
    fun formatCurrency(text: String?): String = formatAmount(text)

    @JvmStatic
    fun formatAmountText(text: String?): String = formatAmount(text)

    /**
     * formatCount and formatRank skip formatAmount's blank rule, so "" stays "" and "null" stays
     * "null".
     */
    @JvmStatic
    fun formatCount(text: String?): String = formatNumber(text)

    @JvmStatic
    fun formatRank(text: String?): String = formatNumber(text)

    /** Fills the `^1`, `^2`, … placeholders of [template] with [values]. */
    @JvmStatic
    fun formatTemplate(template: CharSequence, values: List<String>): CharSequence =
        TextUtils.expandTemplate(template, *values.toTypedArray())

    // ---- names ----

    /** A player's short name: "Virat Kohli" → "V Kohli", "A B de Villiers" → "A Villiers". */
    @JvmStatic
    fun formatName(name: String?): String {
        if (name.isNullOrEmpty()) return ""
        // Dropping empty parts absorbs repeated, leading and trailing spaces: " Virat  Kohli " →
        // ["Virat", "Kohli"].
        val parts = name.split(" ").filter { it.isNotEmpty() }
        // This is reached when the name consists only of spaces.
        if (parts.isEmpty()) return ""
        if (parts.size == 1) return parts[0]
        return try {
            // The result is the first letter of the first part plus the whole last part; any
            // middle parts are dropped. In Kotlin, Char + String concatenates into a String.
            parts[0][0] + " " + parts[parts.size - 1]
        } catch (e: Exception) {
            parts[0]
        }
    }

    /**
     * This overload is chosen by argument type: a String calls formatName, while numeric arguments
     * go to format(Double, Int, Int).
     */
    @JvmStatic
    fun format(name: String?): String = formatName(name)

    // ---- logging ----

    @JvmStatic
    fun log(message: String?) {
        // Calling toString on a null message yields "null", so a null message is still logged
        // rather than skipped.
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun logDebug(message: String?) {
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun logMessage(message: String?) {
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun printLog(message: String?) {
        Log.d(TAG, message.toString())
    }

    @JvmStatic
    fun logInfo(message: String?) {
        // Logs at info level; logError below logs at error level, and the other helpers log at
        // debug level.
        Log.i(TAG, message.toString())
    }

    @JvmStatic
    fun logError(message: String?) {
        Log.e(TAG, message.toString())
    }

    // ---- keyboard ----

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        if (activity == null) return
        // When nothing has focus, a new View built on the activity is passed instead, so the call
        // below still has a view to work with. That view is not attached to any window, so its
        // windowToken is null.
        val view = activity.currentFocus ?: View(activity)
        hideKeyboard(view, activity)
    }

    @JvmStatic
    fun hideKeyboard(view: View, context: Context) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The window token, not the view itself, picks the window whose keyboard closes. Flags 0
        // hides the keyboard even if it was opened explicitly.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    @JvmStatic
    fun hideKeyboardFromView(view: View, context: Context) = hideKeyboard(view, context)

    // ---- bundles ----

    @JvmStatic
    fun bundleOf(vararg pairs: kotlin.Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    /**
     * Identical to bundleOf. AndroidX bundleOf throws IllegalArgumentException for a value type
     * that a Bundle cannot hold.
     */
    @JvmStatic
    fun toBundle(vararg pairs: kotlin.Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    // ---- intents ----

    /** Offers the text to the apps that can send text. */
    @JvmStatic
    fun shareText(activity: Activity, text: String?) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // Wrapping the intent in a chooser with a null title shows the system chooser every time,
        // so no default app is remembered.
        activity.startActivity(Intent.createChooser(intent, null))
    }

    /** Offers the image (with the text) to the apps that can send images. */
    @JvmStatic
    fun shareImage(uri: Uri?, text: String?, activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.putExtra(Intent.EXTRA_TEXT, text)
        // Grants the receiving app read access to a content uri, such as the one saveBitmapToUri
        // returns. Without this flag the target app cannot open a FileProvider uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, null))
    }

    /** Writes the bitmap as a PNG in the app's files and returns its FileProvider uri. */
    @JvmStatic
    fun saveBitmapToUri(context: Context, bitmap: Bitmap?): Uri? {
        if (bitmap == null) return null
        // The files go in files/shared_images in internal storage. The FileProvider paths must
        // expose this folder, or getUriForFile throws IllegalArgumentException.
        val dir = File(context.filesDir, "shared_images")
        dir.mkdirs()
        val file = File(dir, "share_${System.currentTimeMillis()}.png")
        // The quality value is ignored for lossless PNG. use closes the stream even if compress
        // throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The authority is the package name plus ".fileprovider", and it must match the provider's
        // authority in the manifest.
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }

    @JvmStatic
    fun openUrl(context: Context, url: String?) {
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // A context that is not an activity, such as the application context, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // When no app can handle the uri, an error is logged and nothing else happens.
            logError("No app to open $url")
        }
    }

    @JvmStatic
    fun openLink(context: Context, url: String?) = openUrl(context, url)

    // ---- JSON (Gson) ----

    /** The member as a string; null when absent or JSON null. */
    @JvmStatic
    fun getString(obj: JsonObject?, key: String): String? {
        val element = obj?.get(key)
        // A number or boolean member is returned as its text, so 5 becomes "5". A member that is a
        // JSON object throws instead of returning null.
        return if (element == null || element.isJsonNull) null else element.asString
    }

    @JvmStatic
    fun getInt(obj: JsonObject?, key: String): Int {
        val element = obj?.get(key)
        // A missing or JSON null member gives 0, the same as a real 0. A non-numeric string such
        // as "abc" throws NumberFormatException.
        return if (element == null || element.isJsonNull) 0 else element.asInt
    }

    @JvmStatic
    fun getJsonBoolean(obj: JsonObject?, key: String): Boolean {
        val element = obj?.get(key)
        // A missing or JSON null member is false. A string member is read with
        // Boolean.parseBoolean, so only "true" (in any case) counts as true.
        return element != null && !element.isJsonNull && element.asBoolean
    }

    /**
     * Unlike the getters above, this returns JsonNull as is, so callers must check isJsonNull
     * themselves.
     */
    @JvmStatic
    fun getJsonElement(obj: JsonObject?, key: String): JsonElement? = obj?.get(key)

    @JvmStatic
    fun getJsonObject(obj: JsonObject?, key: String): JsonObject? {
        val element = obj?.get(key)
        // Any other member type, including JSON null, gives null instead of throwing.
        return if (element != null && element.isJsonObject) element.asJsonObject else null
    }

    @JvmStatic
    fun jsonArray(element: JsonElement?, key: String): JsonArray? {
        // Accepts any JsonElement, but a top-level array or primitive gives null, as does a member
        // that is not an array.
        if (element == null || !element.isJsonObject) return null
        val member = element.asJsonObject.get(key)
        return if (member != null && member.isJsonArray) member.asJsonArray else null
    }

    /** Re-reads any parsed response (a JsonElement, a map, a model) as an instance of [type]. */
    @JvmStatic
    fun <T> convert(type: Class<T>, value: Any?): T = gson.fromJson(gson.toJsonTree(value), type)

    /**
     * parseResponse, fromJson and parse all go through convert. They take any value, not JSON
     * text: a String argument becomes a JSON string primitive, so reading it as a model class
     * throws JsonSyntaxException.
     */
    @JvmStatic
    fun <T> parseResponse(type: Class<T>, value: Any?): T = convert(type, value)

    @JvmStatic
    fun <T> fromJson(type: Class<T>, value: Any?): T = convert(type, value)

    @JvmStatic
    fun <T> parse(type: Class<T>, value: Any?): T = convert(type, value)

    // ---- text styling ----

    @JvmStatic
    fun setTextColorRes(view: TextView, context: Context, @ColorRes colorRes: Int) {
        // ContextCompat.getColor resolves the colour for the context's theme on every API level.
        // Passing the raw resource id to setTextColor would be read as an ARGB value.
        view.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    @JvmStatic
    fun applyColor(view: TextView, context: Context, @ColorRes colorRes: Int) = setTextColorRes(view, context, colorRes)

    /** Colours (and, when [bold], bolds) each given word where it occurs in the view's text. */
    @JvmStatic
    @JvmOverloads
    fun highlightWords(view: TextView, words: List<String>, bold: Boolean = true, @ColorRes colorRes: Int = 0) {
        // The text is read as a plain String, so any spans already on it are lost when the new
        // SpannableString is set.
        val text = view.text?.toString() ?: return
        val spannable = SpannableString(text)
        for (word in words) {
            // Empty words are skipped because indexOf("") matches at the same position again and
            // again. Since end would equal start, the loop would never advance.
            if (word.isEmpty()) continue
            // Matching is case-sensitive and also finds words inside longer words: "run" is styled
            // within "Rerun".
            var start = text.indexOf(word)
            while (start >= 0) {
                val end = start + word.length
                // colorRes 0 means no colour, because 0 is never a valid resource id.
                if (colorRes != 0) {
                    spannable.setSpan(ForegroundColorSpan(ContextCompat.getColor(view.context, colorRes)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                if (bold) {
                    spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                // Searching again from end keeps matches from overlapping: for "aa" in "aaa", only
                // the first two letters are styled.
                start = text.indexOf(word, end)
            }
        }
        // This replaces the view's text, so call it after the final text is set; a later setText
        // discards the styling.
        view.text = spannable
    }

    /** The Java form with the trailing defaults mask of the Kotlin call; the mask is not used. */
    @JvmStatic
    fun highlightWords(view: TextView, words: List<String>, bold: Boolean, @ColorRes colorRes: Int, mask: Int) =
        highlightWords(view, words, bold, colorRes)

    /** Styles one word of the view's (already set) text like [highlightWords]. */
    @JvmStatic
    fun setStyledText(view: TextView, word: String, bold: Boolean, @ColorRes colorRes: Int, mask: Int) =
        highlightWords(view, listOf(word), bold, colorRes)

    // ---- locale ----

    /** The language the user chose (saved by the locale helper), else the system's. */
    @JvmStatic
    fun getCurrentLocale(context: Context): Locale = LocaleHelper.getLocale(context)

    @JvmStatic
    fun currentLocale(context: Context): Locale = getCurrentLocale(context)

    /** Puts the chosen locale into [config] and the context's resources. */
    @JvmStatic
    fun applyConfiguration(context: Context, config: Configuration) {
        val locale = getCurrentLocale(context)
        // setDefault changes the JVM-wide default locale, so later formatting without an explicit
        // Locale follows the chosen language. formatDecimal and DateUtils pass their locale
        // explicitly and are not affected.
        Locale.setDefault(locale)
        config.setLocale(locale)
        // The deprecated updateConfiguration still applies the locale to this context's resources
        // in place, so strings loaded afterwards from the same context use it.
        @Suppress("DEPRECATION")
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
    }

    @JvmStatic
    fun updateConfiguration(context: Context, config: Configuration) = applyConfiguration(context, config)

    @JvmStatic
    fun applyLocale(context: Context, config: Configuration) = applyConfiguration(context, config)

    // ---- device ----

    @JvmStatic
    fun isLocationEnabled(context: Context?): Boolean {
        // A null context, or a service that is not a LocationManager, gives false.
        val manager = context?.getSystemService(Context.LOCATION_SERVICE) as? LocationManager ?: return false
        // Either GPS or network location counts, so a device with only network location turned on
        // returns true.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    // ---- dialogs ----

    /** Asks the question; the positive button calls [listener], "No" just closes the dialog. */
    @JvmStatic
    fun showConfirmDialog(activity: Activity, title: String?, message: String?, positive: String?, listener: OnWithdrawalCancelListener) {
        // Uses the platform AlertDialog rather than the AppCompat one, so it takes the activity's
        // platform dialog theme.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive) { dialog, _ ->
                dialog.dismiss()
                // Only the positive button calls the listener; "No", the back key and a touch
                // outside all close the dialog without a callback.
                listener.onConfirm()
            }
            .setNegativeButton(com.fantasy.sg11.R.string.no) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    @JvmStatic
    fun showConfirmationDialog(activity: Activity, title: String?, message: String?, positive: String?, listener: OnWithdrawalCancelListener) =
        showConfirmDialog(activity, title, message, positive, listener)
}

// ---- Kotlin forms (`import app.util.x`) ----

@JvmName("formatAmountOf")
fun String?.formatAmount(): String = FormatUtils.formatAmount(this)

@JvmName("formatNumberOf")
fun String?.formatNumber(): String = FormatUtils.formatNumber(this)

fun formatNumber(text: String?): String = FormatUtils.formatNumber(text)

fun formatCount(text: String?): String = FormatUtils.formatCount(text)

/**
 * Same as formatAmount, so blank text and "null" give "0".
 */
fun String?.formatPrize(): String = FormatUtils.formatAmount(this)

/**
 * The defaults 0 and 2 match those of FormatUtils.formatDecimal.
 */
fun Double.formatDecimal(minFrac: Int = 0, maxFrac: Int = 2): String = FormatUtils.formatDecimal(this, minFrac, maxFrac)

fun Float.formatDecimal(minFrac: Int = 0, maxFrac: Int = 2): String = FormatUtils.formatDecimal(this, minFrac, maxFrac)

/**
 * The receiver must be non-null; use formatName for a nullable name.
 */
fun String.formatPlayerName(): String = FormatUtils.formatName(this)

fun formatName(name: String?): String = FormatUtils.formatName(name)

fun Activity.hideKeyboard() = FormatUtils.hideKeyboard(this)

fun applyConfiguration(context: Context, config: Configuration) = FormatUtils.applyConfiguration(context, config)

fun getAppLocale(context: Context): Locale = FormatUtils.getCurrentLocale(context)

fun logMessage(message: String?) = FormatUtils.logMessage(message)

fun logDebug(message: String?) = FormatUtils.logDebug(message)

/**
 * debugLog and bugLog, like logDebug, log at debug level under the shared tag.
 */
fun debugLog(message: String?) = FormatUtils.logDebug(message)

fun bugLog(message: String?) = FormatUtils.logDebug(message)

fun logError(message: String?) = FormatUtils.logError(message)

/**
 * With the defaults, passing only the words makes them bold with no colour.
 */
fun TextView.highlightWords(words: List<String>, bold: Boolean = true, @ColorRes colorRes: Int = 0) =
    FormatUtils.highlightWords(this, words, bold, colorRes)

/**
 * These extensions apply the FormatUtils rules: a missing or JSON null member gives null, 0 or
 * false.
 */
fun JsonObject.getString(key: String): String? = FormatUtils.getString(this, key)

fun JsonObject.getStringValue(key: String): String? = FormatUtils.getString(this, key)

fun JsonObject.getBoolean(key: String): Boolean = FormatUtils.getJsonBoolean(this, key)

fun JsonObject.getInt(key: String): Int = FormatUtils.getInt(this, key)

fun JsonObject.getJsonObject(key: String): JsonObject? = FormatUtils.getJsonObject(this, key)

/**
 * Takes a nullable object, so a missing parent object also gives null rather than throwing.
 */
fun getJsonString(obj: JsonObject?, key: String): String? = FormatUtils.getString(obj, key)

fun getJsonBoolean(obj: JsonObject?, key: String): Boolean = FormatUtils.getJsonBoolean(obj, key)

fun showConfirmDialog(activity: Activity, title: String?, message: String?, positive: String?, listener: OnWithdrawalCancelListener) =
    FormatUtils.showConfirmDialog(activity, title, message, positive, listener)

/**
 * The vararg spans are collected into a list and handed, with the receiver text, to
 * Spannable.applySpans.
 */
fun String.applySpans(vararg spans: com.tornera.fantasy.helper.util.Spannable.StyledSpan): SpannableString =
    com.tornera.fantasy.helper.util.Spannable.applySpans(this, spans.toList())

/**
 * Same as applySpans, but the text is passed as an argument instead of being the receiver.
 */
fun toSpannable(text: String, vararg spans: com.tornera.fantasy.helper.util.Spannable.StyledSpan): SpannableString =
    com.tornera.fantasy.helper.util.Spannable.applySpans(text, spans.toList())
