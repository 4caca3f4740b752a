/*
 * Holds a picked day, month and year with their display text, starting at today's date, and turns
 * that text into the timestamp format a request uses.
 */
package app.ui.form;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import app.analytics.AnalyticsHelper;

public final class DateSelection {
    public String dateText;
    public int day;
    public int month;
    public int year;

    public DateSelection() {
        this.dateText = "";
        Calendar calendar = Calendar.getInstance();
        setDate(calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH), calendar.get(Calendar.YEAR));
    }

    /**
     * Returns "" when no date text is set; otherwise it reparses the "dd MMM, yyyy" text into the
     * timestamp pattern, so the result follows dateText, not the numeric fields.
     */
    public final String getApiDate() {
        String result = "";
        if (dateText.length() > 0) {
            result = AnalyticsHelper.convertDate(
                    dateText,
                    "dd MMM, yyyy",
                    "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                    null,
                    null,
                    20
            );
        }
        return result;
    }

    /** The date the cached user keeps after a save: the same text the request sends. */
    public final String getFormattedDate() {
        return getApiDate();
    }

    public final void setDate(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;

        // month is zero-based as Calendar.set expects, so day 5, month 0 renders as "05 Jan, "
        // plus the year; Locale.US keeps English month names whatever the device locale.
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);

        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM, yyyy", Locale.US);
        String formattedDate = sdf.format(calendar.getTime());

        dateText = formattedDate;
    }
}
