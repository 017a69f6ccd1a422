/*
 * Stand-in for the ad network's VideoController (not served here): the stand-in native ads carry
 * no video.
 */
package com.google.android.gms.ads;

public class VideoController {
    public boolean hasVideoContent() {
        return false;
    }
}
