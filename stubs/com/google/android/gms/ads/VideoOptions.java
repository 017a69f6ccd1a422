/*
 * Stand-in for the ad network's VideoOptions and its Builder (not served here). The stand-in
 * native ads carry no video, so the options change nothing.
 */
package com.google.android.gms.ads;

public class VideoOptions {

    public static class Builder {
        public Builder setStartMuted(boolean startMuted) {
            return this;
        }

        public VideoOptions build() {
            return new VideoOptions();
        }
    }
}
