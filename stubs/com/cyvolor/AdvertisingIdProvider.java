/*
 * Stand-in for the Google Play services advertising id client (not served here). This device has
 * no Play services, so there is no advertising id.
 */
package com.cyvolor;

import android.content.Context;

public final class AdvertisingIdProvider {
    private static final AdvertisingIdProvider instance = new AdvertisingIdProvider();

    private AdvertisingIdProvider() {
    }

    public static AdvertisingIdProvider getInstance() {
        return instance;
    }

    public String getAdvertisingId(Context context) {
        return null;
    }
}
