/*
 * Stand-in for the ad network's AdListener (not served here): the events of a banner, an
 * interstitial or a native ad; each does nothing unless overridden.
 */
package com.cyvolor;

public abstract class ajh {
    // clicked
    public void R() {
    }

    // loaded
    public void b() {
    }

    // failed to load, with the network's error code
    public void b(int errorCode) {
    }

    // opened
    public void g() {
    }

    // closed
    public void q() {
    }
}
