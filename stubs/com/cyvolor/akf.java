/*
 * Stand-in for the ad network's NativeContentAd and its OnContentAdLoadedListener (not served
 * here).
 */
package com.cyvolor;

import java.util.List;

public class akf extends ajz {

    public interface f {
        void b(akf nativeContentAd);
    }

    akf(ajh listener, Image logo, CharSequence headline, CharSequence body, List<Image> images, CharSequence callToAction) {
        super(listener, logo, headline, body, images, callToAction);
    }

    // video controller
    public VideoController f() {
        return videoController;
    }
}
