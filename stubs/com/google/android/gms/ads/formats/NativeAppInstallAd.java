/*
 * Stand-in for the ad network's NativeAppInstallAd and its OnAppInstallAdLoadedListener (not
 * served here).
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.VideoController;

import java.util.List;

public class NativeAppInstallAd extends NativeAd {

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd);
    }

    /**
     * Public here, unlike the library's abstract class, which apps never construct.
     */
    public NativeAppInstallAd(AdListener listener, Image icon, CharSequence headline, CharSequence body, List<Image> images, CharSequence callToAction) {
        super(listener, icon, headline, body, images, callToAction);
    }

    public Image getIcon() {
        return icon;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
