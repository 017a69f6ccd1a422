/*
 * Stand-in for the ad network's NativeAppInstallAdView (not served here): the registration of
 * NativeAdView, with an icon.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.view.View;

public class NativeAppInstallAdView extends NativeAdView {

    public NativeAppInstallAdView(Context context) {
        super(context);
    }

    public void setIconView(View view) {
        addAssetView(view);
    }
}
