/*
 * Stand-in for the ad network's NativeAppInstallAd and its OnAppInstallAdLoadedListener (not
 * served here).
 */
package com.cyvolor;

import java.util.List;

public class akd extends ajz {

    public interface f {
        void b(akd nativeAppInstallAd);
    }

    akd(ajh listener, Image icon, CharSequence headline, CharSequence body, List<Image> images, CharSequence callToAction) {
        super(listener, icon, headline, body, images, callToAction);
    }

    // video controller
    public VideoController n() {
        return videoController;
    }
}
