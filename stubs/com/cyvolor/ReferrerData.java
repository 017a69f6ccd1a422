/*
 * Stand-in for the Play install referrer details (not served here): the referrer string and its
 * click and install times in seconds.
 */
package com.cyvolor;

public final class ReferrerData {
    private final String referrer;
    private final long clickTimestamp;
    private final long installTimestamp;

    public ReferrerData(String referrer, long clickTimestamp, long installTimestamp) {
        this.referrer = referrer;
        this.clickTimestamp = clickTimestamp;
        this.installTimestamp = installTimestamp;
    }

    public String getReferrerString() {
        return referrer;
    }

    public long getClickTimestamp() {
        return clickTimestamp;
    }

    public long getInstallTimestamp() {
        return installTimestamp;
    }
}
