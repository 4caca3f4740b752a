/*
 * Tests for the text that screens build from numbers, amounts, player names, templates and server
 * timestamps. Every test runs with the JVM default zone fixed to India, so local times are known.
 * setUp saves the previous zone and tearDown puts it back. The date checks convert server UTC text
 * to local display text and back to epoch milliseconds. They also check the reverse conversion of
 * a local date into server UTC text, and the empty or zero results for input that cannot be
 * parsed.
 */
package ui;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.util.DateUtils;
import app.util.FormatUtils;

/** The number, amount, name and date formatting rules the screens show their values with. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class FormatAndDateRulesTest {
    /**
     * TimeZone.setDefault changes the zone for the whole JVM, so the previous zone is kept here
     * and restored after each test to keep it from leaking into other tests.
     */
    private TimeZone savedZone;

    @Before
    public void setUp() {
        savedZone = TimeZone.getDefault();
        // India has no daylight saving, so the offset is a steady +5:30 and the expected strings
        // hold for any date.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    @Test
    public void decimalsFollowTheMinimumAndMaximumFractionDigits() {
        // The two ints are the least and the most fraction digits: 147.0 with at least 0 gives
        // "147", 8.5 with at least 2 gives "8.50", and 1/3 with at most 3 gives "0.333".
        assertEquals("147", FormatUtils.formatDecimal(147.0, 0, 3));
        assertEquals("8.50", FormatUtils.formatDecimal(8.5, 2, 2));
        assertEquals("0.333", FormatUtils.formatDecimal(1.0 / 3, 0, 3));
        // Floats are formatted as written, not with their binary tail.
        assertEquals("8.1", FormatUtils.formatDecimal(8.1f, 0, 7));
        // No grouping: the value goes back to the server as it is formatted.
        assertEquals("100000.5", FormatUtils.roundTo(100000.5, 0, 2));
    }

    @Test
    public void amountsAreNumbersWithAtMostTwoDecimalsAndTolerateMissingValues() {
        // Trailing zeros are dropped: "1234.50" gives "1234.5" and "100.0" gives "100".
        assertEquals("1234.5", FormatUtils.formatAmount("1234.50"));
        assertEquals("100", FormatUtils.formatAmount("100.0"));
        // The Object cast selects String.valueOf(Object), which returns the text "null". The
        // char[] overload would throw, so the case tested is the literal "null", which gives "0",
        // as does blank text.
        assertEquals("0", FormatUtils.formatAmount(String.valueOf((Object) null)));
        assertEquals("0", FormatUtils.formatAmount(" "));
        // Already worded amounts (User.getTotalAmount) pass through.
        assertEquals("2.50 Crore", FormatUtils.formatAmount("2.50 Crore"));
        assertEquals("5.0 Lakh", FormatUtils.formatNumber("5.0 Lakh"));
        // A missing number gives empty text here, while formatAmount gives "0" for a missing
        // amount.
        assertEquals("", FormatUtils.formatNumber((String) null));
    }

    @Test
    public void playerNamesAreShortenedToInitialAndLastName() {
        // The first letter of the first word is joined to the last word, so "A B de Villiers"
        // keeps only "A" and "Villiers". A single word is returned unchanged and null gives "".
        assertEquals("V Kohli", FormatUtils.formatName("Virat Kohli"));
        assertEquals("A Villiers", FormatUtils.formatName("A B de Villiers"));
        assertEquals("Dhoni", FormatUtils.formatName("Dhoni"));
        assertEquals("", FormatUtils.formatName(null));
    }

    @Test
    public void templatesFillNumberedPlaceholders() {
        // ^1 and ^2 take the list's items in order, counting from one. The result is a
        // CharSequence, hence toString.
        assertEquals("3 Backups", FormatUtils.formatTemplate("^1 ^2", Arrays.asList("3", "Backups")).toString());
    }

    @Test
    public void serverTimesAreShownInLocalTimeAndReadBack() {
        // 14:00 UTC is 19:30 in India.
        String matchTime = DateUtils.formatDate("2024-05-01T14:00:00.000Z", DateUtils.MATCH_TIME_PATTERN);
        assertEquals("May 01, 2024 07:30:00 PM", matchTime);
        // The display text is read back with the same match pattern and rewritten with only the
        // hour and minute, so the 12-hour form survives the round trip.
        assertEquals("07:30 PM", DateUtils.formatDate(matchTime, DateUtils.MATCH_TIME_PATTERN, "hh:mm a", null, null, 16));
        // Both the local display text and the UTC server text parse to the same instant, so the
        // 5:30 shift is undone when the text is read back.
        assertEquals(1714572000000L, DateUtils.parseMillis(matchTime));
        assertEquals(1714572000000L, DateUtils.parseMillis("2024-05-01T14:00:00.000Z"));
    }

    @Test
    public void anExplicitInputZoneOverridesTheServerZone() {
        // Read as India time, 14:00 stays 14:00 on an Indian device.
        assertEquals("02:00 PM", DateUtils.formatDate("2024-05-01T14:00:00.000Z", DateUtils.SERVER_PATTERN, "hh:mm a",
                null, TimeZone.getTimeZone("Asia/Kolkata")));
    }

    @Test
    public void aLocalDateGoesToTheServerAsUtc() {
        // Local midnight in India is 5:30 earlier in UTC, so the first day of the month becomes
        // 18:30 on the day before.
        assertEquals("1990-05-31T18:30:00.000Z", DateUtils.formatDate("01-06-1990", "dd-MM-yyyy", DateUtils.SERVER_PATTERN));
    }

    @Test
    public void unreadableDatesGiveEmptyTextOrZero() {
        // Unparseable text gives "" from formatDate, and both unparseable text and null give 0
        // from parseMillis.
        assertEquals("", DateUtils.formatDate("yesterday", DateUtils.SERVER_PATTERN, "dd MMM"));
        assertEquals(0L, DateUtils.parseMillis("soon"));
        assertEquals(0L, DateUtils.parseMillis(null));
    }
}
