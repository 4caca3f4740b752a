package app.wallet

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The passbook's date filter: all dates, a preset period, or a chosen range of epoch millis whose
 * ends may each be open. Presets are objects, so they compare by identity; a range compares by its
 * ends. (FilterOption is the older Java form of these choices; its midnight helper is reused.)
 */
abstract class DateFilter {

    object All : DateFilter()

    object Today : DateFilter()

    object Yesterday : DateFilter()

    object ThisWeek : DateFilter()

    object ThisMonth : DateFilter()

    object ThisYear : DateFilter()

    data class DateRange(@JvmField val timeRange: Pair<Long?, Long?>) : DateFilter()

    companion object {
        /** A new Calendar at midnight today in the default time zone. */
        @JvmStatic
        fun todayCalendar(): Calendar = FilterOption.startOfDay()

        /** Moves the calendar to 23:59:59.999 of its day, the inclusive end of a period. */
        @JvmStatic
        fun setEndOfDay(calendar: Calendar) {
            calendar.set(Calendar.HOUR_OF_DAY, 23)
            calendar.set(Calendar.MINUTE, 59)
            calendar.set(Calendar.SECOND, 59)
            calendar.set(Calendar.MILLISECOND, 999)
        }
    }
}

/** The date in the given pattern, in the default time zone and locale (the filter's from/to labels). */
fun Date.format(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)
