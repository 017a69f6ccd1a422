/*
 * A singleton front for two ad helpers. showAd picks the banner helper when the request carries a
 * container and the interstitial helper otherwise, passing the request's callback along either
 * way. Requests are built with DefaultAdRequestBuilder, where both fields start null.
 */
package com.cyvolor;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Shows the ad for a signal, which is the ad unit id: a banner in the request's container, or an
 * interstitial when the request has none.
 */
public class AdSdk {
    private static AdSdk instance;
    private final Context context;
    private final BannerAdHelper bannerAdHelper = new BannerAdHelper();
    private final InterstitialAdHelper interstitialAdHelper = new InterstitialAdHelper();

    private AdSdk(Context context) {
        this.context = context;
    }

    public static synchronized AdSdk getInstance(Context context) {
        // The instance keeps only the application context. A call with a different application
        // context rebuilds the instance, which creates new helpers too.
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.context != appContext) {
            instance = new AdSdk(appContext);
        }
        return instance;
    }

    public void showAd(String signal, AdRequest request) {
        if (request.container != null) {
            bannerAdHelper.showBanner(context, signal, request.container, null, request.callback, true, null, false);
        } else {
            interstitialAdHelper.showInterstitialAd(context, signal, request.callback, true, null, false);
        }
    }

    public static class AdRequest {
        private final AdEventCallback callback;
        private final ViewGroup container;

        private AdRequest(AdEventCallback callback, ViewGroup container) {
            this.callback = callback;
            this.container = container;
        }

        public static class DefaultAdRequestBuilder {
            private AdEventCallback callback;
            private ViewGroup container;

            public DefaultAdRequestBuilder setCallback(AdEventCallback callback) {
                this.callback = callback;
                return this;
            }

            public DefaultAdRequestBuilder setContainer(ViewGroup container) {
                this.container = container;
                return this;
            }

            /**
             * Nothing is checked here, so a request may have neither callback nor container;
             * without a container, showAd takes the interstitial path.
             */
            public AdRequest build() {
                return new AdRequest(callback, container);
            }
        }
    }
}
