package app.util

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/**
 * Date strings between the server's form ("2024-05-01T14:00:00.000Z", UTC), the app's own
 * match-time form ("May 01, 2024 07:30:00 PM", local time) and display patterns.
 */
object DateUtils {
    /** The server's timestamps. */
    const val SERVER_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    /** Match start times as the app keeps them (MatchModel.getMatchStartTime). */
    const val MATCH_TIME_PATTERN = "MMMM dd, yyyy hh:mm:ss a"

    private val UTC: TimeZone = TimeZone.getTimeZone("UTC")

    // A pattern ending in a quoted 'Z' is a UTC timestamp; any other is local time.
    private fun zoneOf(pattern: String): TimeZone = if (pattern.endsWith("'Z'")) UTC else TimeZone.getDefault()

    /**
     * Re-formats [date] from [inPattern] to [outPattern]. The input is read in [inputTimeZone]
     * when given, else in UTC for server timestamps and in local time otherwise; the output is
     * written in UTC for server-form patterns and in local time otherwise. Text that does not
     * parse gives "".
     */
    @JvmStatic
    @JvmOverloads
    fun formatDate(date: String, inPattern: String, outPattern: String, context: Context? = null, inputTimeZone: TimeZone? = null): String {
        return try {
            val input = SimpleDateFormat(inPattern, Locale.ENGLISH)
            input.timeZone = inputTimeZone ?: zoneOf(inPattern)
            val parsed = input.parse(date) ?: return ""
            val output = SimpleDateFormat(outPattern, Locale.ENGLISH)
            output.timeZone = zoneOf(outPattern)
            output.format(parsed)
        } catch (e: Exception) {
            ""
        }
    }

    /** The Java form with the trailing defaults mask of the Kotlin call; null arguments take the defaults. */
    @JvmStatic
    fun formatDate(date: String, inPattern: String, outPattern: String, context: Context?, inputTimeZone: TimeZone?, mask: Int): String =
        formatDate(date, inPattern, outPattern, context, inputTimeZone)

    /** A server timestamp in the given display pattern. */
    @JvmStatic
    fun formatDate(date: String, outPattern: String): String = formatDate(date, SERVER_PATTERN, outPattern)

    /**
     * Epoch millis of a match time ([MATCH_TIME_PATTERN], local) or of a server timestamp; 0 when
     * the text is neither.
     */
    @JvmStatic
    fun parseMillis(date: String?): Long {
        if (date.isNullOrEmpty()) return 0L
        for (pattern in arrayOf(MATCH_TIME_PATTERN, SERVER_PATTERN)) {
            try {
                val format = SimpleDateFormat(pattern, Locale.ENGLISH)
                format.timeZone = zoneOf(pattern)
                format.isLenient = false
                val parsed = format.parse(date)
                if (parsed != null) return parsed.time
            } catch (e: Exception) {
            }
        }
        return 0L
    }
}

// ---- Kotlin forms ----

fun convertDate(inputDate: String, inputFormat: String, outputFormat: String, context: Context? = null, inputTimeZone: TimeZone? = null): String =
    DateUtils.formatDate(inputDate, inputFormat, outputFormat, context, inputTimeZone)

fun parseToMillis(date: String?): Long = DateUtils.parseMillis(date)

fun parseTimeMillis(date: String?): Long = DateUtils.parseMillis(date)

fun String.toTimeInMillis(): Long = DateUtils.parseMillis(this)
