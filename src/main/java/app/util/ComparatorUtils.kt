package app.util

import android.content.Context
import android.net.Uri
import android.util.Patterns
import java.io.File
import java.io.FileOutputStream

/**
 * The app's input checks (mobile numbers, codes, e-mail, IFSC) and small text and file helpers.
 */
object ComparatorUtils {
    private val MOBILE = Regex("^[6-9][0-9]{9}$")
    private val MOBILE_WITH_PREFIX = Regex("^(\\+91[ -]?)?[6-9][0-9]{9}$")
    private val ALPHANUMERIC = Regex("^[A-Za-z0-9]+$")
    private val IFSC = Regex("^[A-Z]{4}0[A-Z0-9]{6}$")

    /** An Indian mobile number: ten digits, the first 6 to 9. */
    @JvmStatic
    fun isValidMobile(text: String?): Boolean = text != null && MOBILE.matches(text.trim())

    @JvmStatic
    fun isValidMobileNumber(text: String?): Boolean = isValidMobile(text)

    /** A mobile number, with or without the "+91" country prefix. */
    @JvmStatic
    fun validatePhone(text: String?): Boolean = text != null && MOBILE_WITH_PREFIX.matches(text.trim())

    /** A referral or invite code: letters and digits only. */
    @JvmStatic
    fun validateCode(text: String?): Boolean = text != null && ALPHANUMERIC.matches(text.trim())

    /** An e-mail address. */
    @JvmStatic
    fun validateInput(text: String?): Boolean = text != null && Patterns.EMAIL_ADDRESS.matcher(text.trim()).matches()

    /** A contest code was entered (not blank). */
    @JvmStatic
    fun isValidContestCode(text: String?): Boolean = !text.isNullOrBlank()

    /** A contest code has the code form (letters and digits only). */
    @JvmStatic
    fun isValidContestCodeFormat(text: String?): Boolean = validateCode(text)

    /** An IFSC: four letters, a zero, then six letters or digits. */
    @JvmStatic
    fun isValidIfsc(text: String?): Boolean = text != null && IFSC.matches(text.trim())

    @JvmStatic
    fun sanitize(text: String?): String = text ?: ""

    @JvmStatic
    fun nullIfEmpty(text: String?): String? = if (text.isNullOrEmpty()) null else text

    @JvmStatic
    fun parse(text: String): String = text.trim()

    /** Copies the content at [uri] into a cache file named [name] and returns the file. */
    @JvmStatic
    fun getFileFromUri(uri: Uri, context: Context, name: String): File {
        // The copy keeps the picture's extension (from its type, else its path): the upload
        // screens read the image type from the file name.
        val ext = context.contentResolver.getType(uri)?.let { android.webkit.MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            ?: android.webkit.MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        val file = File(context.cacheDir, if (ext.isNullOrEmpty()) name else "$name.$ext")
        context.contentResolver.openInputStream(uri).use { input ->
            FileOutputStream(file).use { output -> input?.copyTo(output) }
        }
        return file
    }

    /** Orders two values with nulls first, as Kotlin's compareValues does (the comparators' sort key). */
    @JvmStatic
    fun compareValues(a: Comparable<*>?, b: Comparable<*>?): Int = kotlin.comparisons.compareValues(a, b)

    /** Same as [compareValues]. */
    @JvmStatic
    fun compare(a: Comparable<*>?, b: Comparable<*>?): Int = compareValues(a, b)

    /** The same as [getBackgroundRes]. */
    @JvmStatic
    fun getGameBackground(gameCategory: String?): Int = getBackgroundRes(gameCategory)

    /** A one-entry map (Kotlin's mapOf(pair), the name the Java listeners use). */
    @JvmStatic
    fun <K, V> mapOfPair(pair: Pair<K, V>): Map<K, V> = mapOf(pair)

    /** The pitch colour of a game category, behind team cards and shared team images. */
    @JvmStatic
    fun getBackgroundRes(gameCategory: String?): Int = when (gameCategory) {
        "FOOTBALL" -> com.fantasy.sg11.R.color.ground_football
        "KABADDI" -> com.fantasy.sg11.R.color.ground_kabaddi
        "BASKETBALL" -> com.fantasy.sg11.R.color.ground_basketball
        else -> com.fantasy.sg11.R.color.ground_cricket
    }
}
