/*
 * Stand-in for the ad network's AdRequest and its Builder (not served here): a plain request with
 * no targeting.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
