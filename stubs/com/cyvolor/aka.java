/*
 * Stand-in for the ad network's NativeAdOptions and its Builder (not served here). The stand-in
 * native ads carry no video and always give their images as uris, so the options change nothing.
 */
package com.cyvolor;

public class aka {

    public static class f {
        // video options
        public f b(ajs videoOptions) {
            return this;
        }

        // return urls for image assets
        public f b(boolean returnUrlsForImageAssets) {
            return this;
        }

        public aka b() {
            return new aka();
        }
    }
}
