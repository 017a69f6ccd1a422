package com.cyvolor;

import android.content.Context;
import android.text.format.DateFormat;

import java.util.Locale;

/**
 * Formats countdowns as hh:mm:ss and clock times in the device's 12 or 24 hour style.
 */
public class TimeFormatter {

    private static boolean use24Hour = true;

    /** Reads the device's 12 or 24 hour setting. */
    public static void init(Context context) {
        use24Hour = DateFormat.is24HourFormat(context);
    }

    /** Seconds as hh:mm:ss, e.g. 3723 gives "01:02:03" and 0 gives "00:00:00". */
    public static String format(int seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, (seconds % 3600) / 60, seconds % 60);
    }

    /** The clock time of timeMillis, with the weekday and date before it when withDate is set. */
    public static String format(Context context, long timeMillis, boolean withDate) {
        init(context);
        String pattern = use24Hour ? "HH:mm" : "h:mm a";
        if (withDate) {
            pattern = "EEE, MMM d " + pattern;
        }
        return DateFormat.format(pattern, timeMillis).toString();
    }
}
