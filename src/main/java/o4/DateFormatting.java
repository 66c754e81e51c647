/*
 * Static helpers that format dates for View-based widgets. One uses Android's DateUtils with the
 * device's date and time style; the other formats a ZonedDateTime with a fixed pattern and places
 * it into a format string the caller supplies.
 */
package o4;

import android.content.Context;
import android.text.format.DateUtils;

import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;

/**
 * Dates as the View-era widgets show them.
 */
public final class DateFormatting {

    /**
     * d and M print without leading zeros, and yyyy prints four digits.
     */
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("d. M. yyyy");

    /**
     * The private constructor means only the static methods are used.
     */
    private DateFormatting() {
    }

    /** Date and time in the device's format. */
    public static String formatDateTime(Context context, long millis) {
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_TIME);
    }

    /** The date put into format, or fallback when there is no date. */
    public static String formatOrDefault(String format, ZonedDateTime date, String fallback) {
        // The formatted date fills the first %s in format; a null date returns fallback untouched.
        return date == null ? fallback : String.format(format, DATE.format(date));
    }
}
