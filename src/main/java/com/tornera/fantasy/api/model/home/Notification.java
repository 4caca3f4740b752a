/*
 * Represents one user notification read from JSON. It turns the numeric status into a read flag
 * and the creation date into a relative label. getTime uses isSameDay and isYesterday, checked in
 * that order, to choose between a "Today", a "Yesterday" or a full date prefix. Any failure while
 * formatting gives an empty string.
 */
package com.tornera.fantasy.api.model.home;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class Notification {
    @SerializedName("eType")
    private String eType;
    @SerializedName("sTitle")
    private String title;
    @SerializedName("sMessage")
    private String message;
    @SerializedName("eScreen")
    private String eScreen;
    @SerializedName("eStatus")
    private Integer status;
    @SerializedName("dCreatedAt")
    private Date dateTime;

    /**
     * Only a status of exactly 1 means read. A null status and any other number both count as
     * unread.
     */
    public final boolean isRead() {
        Integer value = status;
        return value != null && status == 1;
    }

    public final String getEType() {
        return eType;
    }

    public final String getTitle() {
        return title;
    }

    public final String getMessage() {
        return message;
    }

    public final String getEScreen() {
        return eScreen;
    }

    /**
     * Compares year and day of year, so the same calendar day in different years does not match.
     */
    private final boolean isSameDay(Calendar calendar, Calendar date) {
        return calendar.get(Calendar.YEAR) == date.get(Calendar.YEAR) && calendar.get(Calendar.DAY_OF_YEAR) == date.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Builds its own calendar moved back one day and does not read currentDate. Calendar.add rolls
     * the year back, so on January 1 a message from December 31 of the previous year matches.
     */
    private final boolean isYesterday(Calendar currentDate, Calendar messageDate) {
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        return yesterday.get(Calendar.YEAR) == messageDate.get(Calendar.YEAR) && yesterday.get(Calendar.DAY_OF_YEAR) == messageDate.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Uses the default locale and time zone. For example, a message from earlier today shows as
     * "Today, 09:15 AM", and one from several days ago shows as "03 Mar, 09:15 AM".
     */
    public final String getTime() {
        String result;
        try {
            SimpleDateFormat timeFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            Calendar currentDate = Calendar.getInstance();
            Calendar messageDate = Calendar.getInstance();
            messageDate.setTime(dateTime);
            Intrinsics.checkNotNullExpressionValue(currentDate, "currentDate");
            if (isSameDay(currentDate, messageDate)) {
                result = "Today, " + timeFormat.format(dateTime);
            } else if (isYesterday(currentDate, messageDate)) {
                result = "Yesterday, " + timeFormat.format(dateTime);
            } else {
                result = new SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault()).format(dateTime);
            }
            Intrinsics.checkNotNullExpressionValue(result, "{\n            val curren\u2026)\n            }\n        }");
        } catch (Exception e) {
            // Also reached when dateTime is null, because Calendar.setTime throws on null, so the
            // caller gets an empty label instead of an exception.
            result = "";
        }

        return result;
    }
}
