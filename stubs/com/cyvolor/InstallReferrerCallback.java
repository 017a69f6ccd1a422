/*
 * Stand-in for the Play install referrer client's state listener (not served here).
 */
package com.cyvolor;

public interface InstallReferrerCallback {
    void onSuccess();

    // the connection's answer: 0 ok, 1 service unavailable, 2 not supported
    void onSetupFinished(int responseCode);
}
