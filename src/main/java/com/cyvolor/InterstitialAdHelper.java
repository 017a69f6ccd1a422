/*
 * Loads, caches and shows one full-screen interstitial ad per helper instance, and forwards its
 * events to caller callbacks and to EventTracker. showInterstitialAd reuses the stored
 * InterstitialAd only when isLoaded() reports true. It then reports the ad as cached, installs a
 * fresh listener and shows it at once if preload is false and autoShow is true. Otherwise it
 * creates a new instance, sets the unit id and listener and starts a load, and the load callback
 * does the showing. Each forwarded event goes to extAdListener when it is non-null and otherwise
 * to appAdListener, and every logged event name begins with TAG.
 */
package com.cyvolor;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class InterstitialAdHelper {

    private static final String TAG = InterstitialAdHelper.class.getSimpleName();
    /**
     * Replaced on each call that misses the cache and never set back to null in this class. After
     * the first call it refers to the most recent instance.
     */
    private InterstitialAd interstitialAd;

    /**
     * With preload true or autoShow false the ad is only loaded or reused. A later call with
     * preload false and autoShow true then shows the cached instance through the first branch.
     */
    public void  showInterstitialAd(final Context context,
                                    final String adUnitId,
                                    final AdEventCallback appAdListener,
                                    final boolean autoShow,
                                    final AdEventCallback extAdListener,
                                    final boolean preload) {
        Log.d(TAG, "showInterstitialAd");
        // An instance whose isLoaded() check is false is replaced by a new one, along with its handlers.
        if (isInterstitialCached()) {

            Log.d(TAG, "cached");
            // This name matches the one logged on a fresh load, so a cache hit is counted as a
            // load.
            EventTracker.getInstance(context).logEvent(TAG + "showInterstitialAdLoaded", adUnitId);
            if (extAdListener != null) {
                extAdListener.onAdCached(interstitialAd);
            } else if (appAdListener != null) {
                appAdListener.onAdCached(interstitialAd);
            }
            // This listener replaces the one set when the instance was created. It has no
            // onAdFailedToLoad override and its onAdLoaded only logs, so neither event is
            // forwarded from the reused instance.
            interstitialAd.setAdListener(new AdListener() {
                // clicked
                @Override
                public void onAdClicked() {
                    if (interstitialAd != null) {
                        Log.d(TAG, "inter onAdClicked");
                        EventTracker.getInstance(context).logEvent(TAG + "showInterstitialAdClicked", adUnitId);
                        if (extAdListener != null) {
                            extAdListener.onAdClicked(interstitialAd);
                        } else if (appAdListener != null) {
                            appAdListener.onAdClicked(interstitialAd);
                        }
                    }
                }

                // loaded
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.d(TAG, "inter onAdLoaded");
                }


                // opened
                @Override
                public void onAdOpened() {
                    if (interstitialAd != null) {
                        Log.d(TAG, "inter onAdOpened");
                        EventTracker.getInstance(context).logEvent(TAG + "showInterstitialAdOpened", adUnitId);
                        if (extAdListener != null) {
                            extAdListener.onAdOpened(interstitialAd);
                        } else if (appAdListener != null) {
                            appAdListener.onAdOpened(interstitialAd);
                        }
                    }
                }

                // closed
                @Override
                public void onAdClosed() {
                    if (interstitialAd != null) {
                        Log.d(TAG, "inter onAdClosed");
                        if (extAdListener != null) {
                            Log.d(TAG, "inter extAdListener onAdClosed");
                            extAdListener.onAdClosed(interstitialAd);
                        } else if (appAdListener != null) {
                            Log.d(TAG, "inter appAdListener onAdClosed");
                            appAdListener.onAdClosed(interstitialAd);
                        }
                        EventTracker.getInstance(context).logEvent(TAG + "showInterstitialAdClose", adUnitId);
                    }
                }
            });

            // No isLoaded() check is repeated before show() here, because the cache check has just
            // confirmed it.
            if (!preload && autoShow) {
                interstitialAd.show();
            }
        } else {
            Log.d(TAG, "not cached");
            // The instance needs its unit id before loadAd is called below.
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(adUnitId);


            interstitialAd.setAdListener(new AdListener() {
                // clicked
                @Override
                public void onAdClicked() {
                    if (interstitialAd != null) {
                        Log.d(TAG, "inter onAdClicked");
                        EventTracker.getInstance(context).logEvent(TAG + "showInterstitialAdClicked", adUnitId);
                        if (extAdListener != null) {
                            extAdListener.onAdClicked(interstitialAd);
                        } else if (appAdListener != null) {
                            appAdListener.onAdClicked(interstitialAd);
                        }
                    }
                }

                // loaded; shown right away when auto show is requested
                @Override
                public void onAdLoaded() {
                    // Loaded is forwarded before show() is requested, so callbacks receive the
                    // loaded event first.
                    if (interstitialAd != null) {
                        Log.d(TAG, "inter onAdLoaded");
                        EventTracker.getInstance(context).logEvent(TAG + "showInterstitialAdLoaded", adUnitId);
                        if (extAdListener != null) {
                            extAdListener.onAdLoaded(interstitialAd);
                        } else if (appAdListener != null) {
                            appAdListener.onAdLoaded(interstitialAd);
                        }
                        // The same check that isInterstitialCached uses is repeated before show(), so
                        // auto show runs only when it passes at load time.
                        if (!preload && autoShow && interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }
                }

                // failed to load
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Failure is forwarded, but the field keeps the failed instance.
                    // isInterstitialCached stays false for it because it never loaded, so the next
                    // call creates a new one.
                    if (interstitialAd != null) {
                        Log.d(TAG, "inter onAdFailedToLoad");
                        EventTracker.getInstance(context).logEvent(TAG + "showInterstitialAdFailed", adUnitId + ", " + errorCode);
                        if (extAdListener != null) {
                            extAdListener.onAdFailed(errorCode, "msg : " + errorCode);
                        } else if (appAdListener != null) {
                            appAdListener.onAdFailed(errorCode, "msg : " + errorCode);
                        }
                    }
                }

                // opened
                @Override
                public void onAdOpened() {
                    if (interstitialAd != null) {
                        Log.d(TAG, "inter onAdOpened");
                        EventTracker.getInstance(context).logEvent(TAG + "showInterstitialAdOpened", adUnitId);
                        if (extAdListener != null) {
                            extAdListener.onAdOpened(interstitialAd);
                        } else if (appAdListener != null) {
                            appAdListener.onAdOpened(interstitialAd);
                        }
                    }
                }

                // closed
                @Override
                public void onAdClosed() {
                    // On this path close is both forwarded and logged.
                    if (interstitialAd != null) {
                        Log.d(TAG, "inter onAdClosed");
                        if (extAdListener != null) {
                            extAdListener.onAdClosed(interstitialAd);
                        } else if (appAdListener != null) {
                            appAdListener.onAdClosed(interstitialAd);
                        }
                        EventTracker.getInstance(context).logEvent(TAG + "showInterstitialAdClose", adUnitId);
                    }
                }
            });

            // A plain request with no extras. Loading is asynchronous and ends in onAdLoaded or
            // onAdFailedToLoad above.
            AdRequest adRequest = new AdRequest.Builder().build();

            interstitialAd.loadAd(adRequest);
            // Logged when the request is sent, before any result.
            EventTracker.getInstance(context).logEvent(TAG + "showInterstitialAd", adUnitId);

        }
    }

    /**
     * Only an instance whose load has finished counts. One that is still loading or has failed
     * returns false, so a second call during a pending load starts another instance and another
     * load.
     */
    public boolean isInterstitialCached() {
        return (interstitialAd != null && interstitialAd.isLoaded());
    }
}
