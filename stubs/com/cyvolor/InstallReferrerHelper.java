/*
 * Stand-in for the Play install referrer client (not served here). This device has no Play Store,
 * so a connection answers 1 (service unavailable) and there is no referrer.
 */
package com.cyvolor;

import android.content.Context;

public final class InstallReferrerHelper {
    private static InstallReferrerHelper instance;

    private InstallReferrerHelper() {
    }

    public static synchronized InstallReferrerHelper getInstance(Context context) {
        if (instance == null) {
            instance = new InstallReferrerHelper();
        }
        return instance;
    }

    public InstallReferrerHelper connect() {
        return this;
    }

    public void setCallback(InstallReferrerCallback callback) {
        callback.onSetupFinished(1);
    }

    public ReferrerData getReferrerData() {
        return null;
    }

    public void disconnect() {
    }
}
