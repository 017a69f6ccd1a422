/*
 * Stand-in for the install attribution SDK (not served here, and its server can't be reached):
 * init reports that no attribution data could be had.
 */
package com.cyvolor;

import android.app.Application;
import android.content.Context;

public final class AttributionTracker {
    private static final AttributionTracker instance = new AttributionTracker();

    private AttributionTracker() {
    }

    public static AttributionTracker getInstance() {
        return instance;
    }

    public void init(String key, AttributionListener listener, Context context) {
        listener.onDataFail("attribution service unavailable");
    }

    public void register(Application application) {
    }
}
