/*
 * Stand-in for the ad network's NativeAd (not served here): the assets both native formats share
 * (icon or logo, headline, body, images, call to action), its Image (a uri) and VideoController.
 * A click on a registered asset view (see ake) reaches the loader's listener.
 */
package com.cyvolor;

import android.net.Uri;

import java.util.List;

public abstract class ajz {

    public static class Image {
        private final Uri uri;

        Image(Uri uri) {
            this.uri = uri;
        }

        // uri
        public Uri g() {
            return uri;
        }
    }

    public static class VideoController {
        // has video content: the stand-in ads carry none
        public boolean g() {
            return false;
        }
    }

    private final ajh listener;
    private final Image icon;
    private final CharSequence headline;
    private final CharSequence body;
    private final List<Image> images;
    private final CharSequence callToAction;
    final VideoController videoController = new VideoController();

    ajz(ajh listener, Image icon, CharSequence headline, CharSequence body, List<Image> images, CharSequence callToAction) {
        this.listener = listener;
        this.icon = icon;
        this.headline = headline;
        this.body = body;
        this.images = images;
        this.callToAction = callToAction;
    }

    // icon (app install) or logo (content)
    public Image R() {
        return icon;
    }

    // headline
    public CharSequence g() {
        return headline;
    }

    // body
    public CharSequence v() {
        return body;
    }

    // images
    public List<Image> q() {
        return images;
    }

    // call to action
    public CharSequence w() {
        return callToAction;
    }

    void click() {
        if (listener != null) {
            listener.R();
        }
    }
}
