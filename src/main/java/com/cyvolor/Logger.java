/*
 * Sends every message to android.util.Log under one tag; debug and log go through d at debug
 * level, error and logError through e at error level, and warn at warn level.
 */
package com.cyvolor;

import android.util.Log;

/**
 * The app's one logger: every call goes to android.util.Log under one tag.
 */
public class Logger {

    private static final String TAG = "AlarmClock";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void warn(String msg) {
        Log.w(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String msg) {
        e(msg);
    }

    public static void logError(String msg) {
        e(msg);
    }
}
