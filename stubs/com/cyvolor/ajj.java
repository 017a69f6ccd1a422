/*
 * Stand-in for the ad network's AdRequest and its Builder (not served here): a plain request with
 * no targeting.
 */
package com.cyvolor;

public class ajj {

    public static class f {
        public ajj b() {
            return new ajj();
        }
    }
}
