/*
 * Stand-in for the ad network's VideoOptions and its Builder (not served here). The stand-in
 * native ads carry no video, so the options change nothing.
 */
package com.cyvolor;

public class ajs {

    public static class f {
        // start muted
        public f b(boolean startMuted) {
            return this;
        }

        public ajs b() {
            return new ajs();
        }
    }
}
