/*
 * Converts between the server's UTC time text, epoch milliseconds and local calendar days.
 * parseDate yields 0 for anything unreadable, so callers always get a number. The day functions
 * use the device's default time zone, adding its offset before dividing by the day length.
 */
package com.valrora.baca.util;

import android.text.format.DateUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Day arithmetic and the time texts of the news lists.
 */
public final class DateUtil {
    /**
     * 86,400,000 milliseconds; longs avoid int overflow in the product.
     */
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private DateUtil() {
    }

    /**
     * Reads the server's time, "yyyy-MM-dd'T'HH:mm:ss'Z'" (UTC), as epoch milliseconds; 0 when
     * there is none or it can't be read.
     */
    public static long parseDate(String text) {
        if (text == null || text.trim().length() == 0) {
            return 0;
        }
        // A new format on every call, because SimpleDateFormat keeps mutable state and cannot be
        // shared between threads. Locale.US keeps digit parsing independent of the device
        // language.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // parse reads from the start of the text and may ignore characters after a complete
            // match; it throws only when that leading part does not fit the pattern.
            return format.parse(text.trim()).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The date of a time, e.g. "2024-03-01". */
    public static String formatDate(long time) {
        // Formatted in the device's time zone, so the printed day can differ from the UTC day.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(time));
    }

    /** How long ago a time was, e.g. "5 minutes ago". */
    public static String formatTime(long time) {
        // MINUTE_IN_MILLIS sets the finest unit, so differences under a minute are shown in
        // minutes, not seconds.
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** Midnight (local time) of the day of a time. */
    public static long getStartOfDay(long time) {
        // Calendar.getInstance uses the default time zone, so midnight is local midnight.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** Whole days between two times, whichever comes first. */
    public static long getDaysBetween(long first, long second) {
        // Counts calendar days, not 24-hour spans: 23:00 and 01:00 the next local day are 1 day
        // apart though only two hours separate them.
        return Math.abs(toDayNumber(first) - toDayNumber(second));
    }

    /** The number of the local day of a time, counted from 1970-01-01. */
    public static long toDayNumber(long time) {
        // getOffset includes daylight saving at that instant. With an offset of +7h, a time at
        // 17:30 UTC is 00:30 local the next day, so its day number is already the next one.
        return (time + TimeZone.getDefault().getOffset(time)) / DAY_MILLIS;
    }
}
