/*
 * Stand-in for the Play install referrer client's state listener (not served here).
 */
package com.cyvolor;

public interface InstallReferrerCallback {
    void onSuccess();

    void onFailure(int responseCode);
}
