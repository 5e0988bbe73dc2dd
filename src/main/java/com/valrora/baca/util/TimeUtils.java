package com.valrora.baca.util;

/**
 * Another name for DateUtil's time text.
 */
public final class TimeUtils {
    private TimeUtils() {
    }

    public static String formatTime(long time) {
        return DateUtil.formatTime(time);
    }
}
