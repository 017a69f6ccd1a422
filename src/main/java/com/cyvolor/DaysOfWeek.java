/*
 * Turns a seven-element boolean array, indexed from Sunday at 0 to Saturday at 6, into a label.
 * Full week, Monday–Friday and Saturday–Sunday get fixed words. Other sets become US short names
 * joined by spaces; for example {false,true,false,true,false,false,false} gives "Mon Wed".
 */
package com.cyvolor;

import java.text.DateFormatSymbols;
import java.util.Arrays;
import java.util.Locale;

/**
 * Week day and associated String representation
 */
public final class DaysOfWeek {

    /**
     * US locale, so labels stay the same whatever the device language; the array is 1-based and
     * index 0 is empty.
     */
    private static String[] shortWeekdayNames;

    static {
        DateFormatSymbols symbols = new DateFormatSymbols(Locale.US);
        shortWeekdayNames = symbols.getShortWeekdays();
    }

    private static final int[] days = new int[7];

    public static String formatDays(boolean[] days) {
        // A null array or one without exactly seven entries counts as no days.
        if (null == days || (days.length != 7)) {
            return "Never";
        }
        if (days[0] && days[1] && days[2] && days[3] && days[4] && days[5] && days[6]) {
            return "Every Day";
        }
        if (days[1] && days[2] && days[3] && days[4] && days[5] && !days[0] && !days[6]) {
            return "Weekday";
        }

        if (days[0] && days[6] && !days[1] && !days[2] && !days[3] && !days[4] && !days[5]) {
            return "Weekend";
        }

        // Loop the days of the week
        String result = "";
        for (int i = 0; i < 7; i++) {
            // Is the day enabled?
            if (days[i]) {
                // Add to the list of days
                if (!result.isEmpty())
                    result += " ";
                // The offset of one lines up array index 0 (Sunday) with the 1-based symbol array.
                result += shortWeekdayNames[i + 1];
                Logger.d("days[i]: " + days[i] + " ,LABES[i]: " + shortWeekdayNames[i + 1]);
            }
        }
        // An all-false array falls through the loop with nothing added, so it also reads "Never".
        if (result.isEmpty()) {
            result = "Never";
        }

        return result;
    }


    @Override
    public String toString() {
        return "DaysOfWeek{" +
                "DAYS=" + Arrays.toString(days) +
                '}';
    }
}
