/*
 * Stand-in for the TalkingData analytics agent (not served here): only the members EventTracker
 * calls. Events and pages are written to the log instead of being sent.
 */
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public final class TCAgent {
    private static final String TAG = "TCAgent";

    private TCAgent() {
    }

    public static void onEvent(Context context, String eventId, String label, Map<String, Object> data) {
        Log.d(TAG, eventId + " " + label + " " + data);
    }

    public static void onPageStart(Context context, String page) {
        Log.d(TAG, "page start " + page);
    }

    public static void onPageEnd(Context context, String page) {
        Log.d(TAG, "page end " + page);
    }
}
