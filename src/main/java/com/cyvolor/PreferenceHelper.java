/*
 * Reads and writes ints in one private SharedPreferences file; putInt uses apply, so the disk
 * write is asynchronous while a getInt right after already sees the new value.
 */
package com.cyvolor;

import android.content.Context;

/**
 * The app's own settings (the ringtone picker's last choice).
 */
public class PreferenceHelper {

    private static final String NAME = "alarm_clock_settings";

    public static void putInt(Context context, String key, int value) {
        context.getSharedPreferences(NAME, Context.MODE_PRIVATE).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE).getInt(key, defaultValue);
    }
}
