/*
 * Stand-in for the ad network's InterstitialAd (not served here): a load answers through the
 * listener (see MobileAds); a loaded ad shows once, in AdActivity, and reports opened and closed.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final Context context;
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        loaded = false;
        MobileAds.load(context, adUnitId, new MobileAds.Answer() {
            @Override
            public void loaded() {
                loaded = true;
                listener.onAdLoaded();
            }

            @Override
            public void failed(int errorCode) {
                listener.onAdFailedToLoad(errorCode);
            }
        });
    }

    // loaded and not yet shown
    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdActivity.show(context, new AdActivity.Listener() {
            @Override
            public void onShown() {
                listener.onAdOpened();
            }

            @Override
            public void onClosed() {
                listener.onAdClosed();
            }
        });
    }
}
