/*
 * Stand-in for the ad network's NativeContentAd and its OnContentAdLoadedListener (not served
 * here).
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.VideoController;

import java.util.List;

/**
 * Concrete with a public constructor, unlike the SDK's abstract NativeContentAd.
 */
public class NativeContentAd extends NativeAd {

    public interface OnContentAdLoadedListener {
        void onContentAdLoaded(NativeContentAd nativeContentAd);
    }

    public NativeContentAd(AdListener listener, Image logo, CharSequence headline, CharSequence body, List<Image> images, CharSequence callToAction) {
        super(listener, logo, headline, body, images, callToAction);
    }

    public Image getLogo() {
        return icon;
    }

    public VideoController getVideoController() {
        return videoController;
    }
}
