/*
 * Stand-in for the ad network's NativeAppInstallAdView (not served here): setNativeAd registers
 * the asset views set before it, so a tap on one is reported as the ad's click.
 */
package com.cyvolor;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.formats.MediaView;

import java.util.ArrayList;
import java.util.List;

public class ake extends FrameLayout {
    private final List<View> assetViews = new ArrayList<>();

    public ake(Context context) {
        super(context);
    }

    void addAssetView(View view) {
        assetViews.add(view);
    }

    public void setIconView(View view) {
        addAssetView(view);
    }

    public void setHeadlineView(View view) {
        addAssetView(view);
    }

    public void setBodyView(View view) {
        addAssetView(view);
    }

    public void setMediaView(MediaView view) {
        addAssetView(view);
    }

    public void setCallToActionView(View view) {
        addAssetView(view);
    }

    public void setNativeAd(final ajz nativeAd) {
        for (View view : assetViews) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    nativeAd.click();
                }
            });
        }
    }
}
