/*
 * Stand-in for the ad network's NativeAd (not served here): the assets both native formats share
 * (icon or logo, headline, body, images, call to action), its Image (a uri) and VideoController.
 * A click on a registered asset view (see NativeAdView) reaches the loader's listener.
 */
package com.google.android.gms.ads.formats;

import android.net.Uri;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.VideoController;

import java.util.List;

public abstract class NativeAd {

    public static class Image {
        private final Uri uri;

        public Image(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }

    private final AdListener listener;
    // icon (app install) or logo (content)
    final Image icon;
    private final CharSequence headline;
    private final CharSequence body;
    private final List<Image> images;
    private final CharSequence callToAction;
    final VideoController videoController = new VideoController();

    NativeAd(AdListener listener, Image icon, CharSequence headline, CharSequence body, List<Image> images, CharSequence callToAction) {
        this.listener = listener;
        this.icon = icon;
        this.headline = headline;
        this.body = body;
        this.images = images;
        this.callToAction = callToAction;
    }

    public CharSequence getHeadline() {
        return headline;
    }

    public CharSequence getBody() {
        return body;
    }

    public List<Image> getImages() {
        return images;
    }

    public CharSequence getCallToAction() {
        return callToAction;
    }

    void click() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }
}
