package com.cyvolor;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Wheel labels for a time of day: two-digit numbers whose position equals their value.
 */
public class TimeItems {

    /** "00" to "23". */
    public static ArrayList<String> getHours() {
        return numbers(24);
    }

    /** "00" to "59". */
    public static ArrayList<String> getMinutes() {
        return numbers(60);
    }

    private static ArrayList<String> numbers(int count) {
        ArrayList<String> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add(String.format(Locale.US, "%02d", i));
        }
        return items;
    }
}
