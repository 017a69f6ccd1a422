/*
 * Loads, caches and shows a rewarded video ad, and forwards its lifecycle, including the reward,
 * to caller callbacks and to EventTracker. showRewardedAd reuses the stored RewardedVideoAd when
 * isLoaded() reports true: it reports it as loaded, installs a new listener and shows it if
 * preload is false and autoShow is true. Otherwise it takes the instance from
 * MobileAds.getRewardedVideoAdInstance, installs a listener and loads with the unit id, and the
 * load callback shows the ad when requested. Forwarded events go to extAdListener when it is
 * non-null and otherwise to appAdListener, and every logged event name begins with TAG.
 */
package com.cyvolor;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class RewardedAdHelper {

    private static final String TAG = RewardedAdHelper.class.getSimpleName();

    /**
     * Assigned on each call that misses the cache and never set back to null here, so the null
     * checks in the listeners pass once the first call has run.
     */
    private RewardedVideoAd rewardedAd;

    /**
     * With preload true or autoShow false the ad is loaded or reused but not shown. A later call
     * with preload false and autoShow true shows it from the first branch.
     */
    public void showRewardedAd(final Context context,
                               final String adUnitId,
                               final AdEventCallback appAdListener,
                               final boolean autoShow,
                               final AdEventCallback extAdListener,
                               final boolean preload) {

        Log.d(TAG, "showRewardAd");
        if (isRewardedCached()) {
            Log.d(TAG, "cached");
            // A cache hit is reported through onAdLoaded, not onAdCached as in the other ad
            // helpers, so callbacks alone cannot tell it from a fresh load.
            if (extAdListener != null) {
                extAdListener.onAdLoaded(rewardedAd);
            } else if (appAdListener != null) {
                appAdListener.onAdLoaded(rewardedAd);
            }

            // Handlers are installed again on the reused instance. Its onRewardedVideoAdFailedToLoad override is empty,
            // so a failure after reuse reaches no listener.
            rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                // left application
                @Override
                public void onRewardedVideoAdLeftApplication() {
                }

                // loaded
                @Override
                public void onRewardedVideoAdLoaded() {
                    // Only logged, so load events on the reused instance are not forwarded.
                    Log.d(TAG, "reward onAdLoaded");
                }

                // failed to load
                @Override
                public void onRewardedVideoAdFailedToLoad(int errorCode) {
                }

                // rewarded
                @Override
                public void onRewarded(RewardItem rewardItem) {
                    // The RewardItem is passed to the callback as received from the SDK, with the
                    // stored ad.
                    Log.d(TAG, "reward onRewardeds");
                    if (rewardedAd != null) {
                        EventTracker.getInstance(context).logEvent(TAG + "showRewardedRewarded", adUnitId);
                        if (extAdListener != null) {
                            extAdListener.onRewarded(rewardedAd, rewardItem);
                        } else if (appAdListener != null) {
                            appAdListener.onRewarded(rewardedAd, rewardItem);
                        }
                    }
                }

                // opened
                @Override
                public void onRewardedVideoAdOpened() {
                    if (rewardedAd != null) {
                        Log.d(TAG, "reward onAdOpened");
                        EventTracker.getInstance(context).logEvent(TAG + "showRewardedOpened", adUnitId);
                        if (extAdListener != null) {
                            extAdListener.onAdOpened(rewardedAd);
                        } else if (appAdListener != null) {
                            appAdListener.onAdOpened(rewardedAd);
                        }
                    }
                }

                // video started
                @Override
                public void onRewardedVideoStarted() {

                }

                // closed
                @Override
                public void onRewardedVideoAdClosed() {
                    if (rewardedAd != null) {
                        Log.d(TAG, "reward onAdClosed");
                        if (extAdListener != null) {
                            extAdListener.onAdClosed(rewardedAd);
                        } else if (appAdListener != null) {
                            appAdListener.onAdClosed(rewardedAd);
                        }
                        EventTracker.getInstance(context).logEvent(TAG + "showRewardedAdClose", adUnitId);
                    }
                }

                // video completed
                @Override
                public void onRewardedVideoCompleted() {
                    // Completion is reported as onAdFinished and logged under the name
                    // showRewardedAdFinished with the TAG prefix.
                    if (rewardedAd != null) {
                        Log.d(TAG, "reward onAdFinished");
                        EventTracker.getInstance(context).logEvent(TAG + "showRewardedAdFinished", adUnitId);
                        if (extAdListener != null) {
                            extAdListener.onAdFinished(rewardedAd);
                        } else if (appAdListener != null) {
                            appAdListener.onAdFinished(rewardedAd);
                        }
                    }
                }
            });
            // Shown at once, because the cache check has already confirmed isLoaded().
            if (!preload && autoShow) {
                rewardedAd.show();
            }
        } else {
            Log.d(TAG, "not cached");

            // The listener is set on this instance before loadAd below, so the load's outcome
            // reaches it.
            rewardedAd = MobileAds.getRewardedVideoAdInstance(context);
            rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
                // left application
                @Override
                public void onRewardedVideoAdLeftApplication() {
                    Log.d(TAG, "reward onRewardedVideoAdLeftApplication");
                }

                // loaded; shown right away when auto show is requested
                @Override
                public void onRewardedVideoAdLoaded() {
                    // On load the logged name is "RewardedAdHelpershowRewardedAd", with no loaded
                    // suffix. Loaded is forwarded before show() is requested.
                    if (rewardedAd != null) {
                        Log.d(TAG, "reward onAdLoaded");
                        EventTracker.getInstance(context).logEvent(TAG + "showRewardedAd", adUnitId);
                        if (extAdListener != null) {
                            extAdListener.onAdLoaded(rewardedAd);
                        } else if (appAdListener != null) {
                            appAdListener.onAdLoaded(rewardedAd);
                        }
                        // The check that isRewardedCached uses is repeated before show(), so auto
                        // show runs only when it passes at load time.
                        if (!preload && autoShow && rewardedAd.isLoaded()) {
                            rewardedAd.show();
                        }
                    }
                }

                // failed to load
                @Override
                public void onRewardedVideoAdFailedToLoad(int errorCode) {
                    // The failed instance stays in the field. Its isLoaded() check is false, so
                    // the next call takes the loading branch again.
                    if (rewardedAd != null) {
                        Log.d(TAG, "reward onAdFailedToLoad : " + errorCode);
                        EventTracker.getInstance(context).logEvent(TAG + "showRewardedAdFailed", adUnitId + ", " + errorCode);
                        if (extAdListener != null) {
                            extAdListener.onAdFailed(errorCode, "msg : " + errorCode);
                        } else if (appAdListener != null) {
                            appAdListener.onAdFailed(errorCode, "msg : " + errorCode);
                        }
                    }
                }

                // rewarded
                @Override
                public void onRewarded(RewardItem rewardItem) {
                    Log.d(TAG, "reward onRewardeds");
                    if (rewardedAd != null) {
                        EventTracker.getInstance(context).logEvent(TAG + "showRewardedRewarded", adUnitId);
                        if (extAdListener != null) {
                            extAdListener.onRewarded(rewardedAd, rewardItem);
                        } else if (appAdListener != null) {
                            appAdListener.onRewarded(rewardedAd, rewardItem);
                        }
                    }
                }

                // opened
                @Override
                public void onRewardedVideoAdOpened() {
                    if (rewardedAd != null) {
                        Log.d(TAG, "reward onAdOpened");
                        EventTracker.getInstance(context).logEvent(TAG + "showRewardedOpened", adUnitId);
                        if (extAdListener != null) {
                            extAdListener.onAdOpened(rewardedAd);
                        } else if (appAdListener != null) {
                            appAdListener.onAdOpened(rewardedAd);
                        }
                    }
                }

                // video started
                @Override
                public void onRewardedVideoStarted() {

                }

                // closed
                @Override
                public void onRewardedVideoAdClosed() {
                    if (rewardedAd != null) {
                        Log.d(TAG, "reward onAdClosed");
                        if (extAdListener != null) {
                            extAdListener.onAdClosed(rewardedAd);
                        } else if (appAdListener != null) {
                            appAdListener.onAdClosed(rewardedAd);
                        }
                        EventTracker.getInstance(context).logEvent(TAG + "showRewardedAdClose", adUnitId);
                    }
                }

                // video completed
                @Override
                public void onRewardedVideoCompleted() {
                    if (rewardedAd != null) {
                        Log.d(TAG, "reward onAdFinished");
                        EventTracker.getInstance(context).logEvent(TAG + "showRewardedAdFinished", adUnitId);
                        if (extAdListener != null) {
                            extAdListener.onAdFinished(rewardedAd);
                        } else if (appAdListener != null) {
                            appAdListener.onAdFinished(rewardedAd);
                        }
                    }
                }
            });

            // Unlike the interstitial helper, the unit id is passed with each load instead of
            // being set on the instance. The request has no extras.
            rewardedAd.loadAd(adUnitId, new AdRequest.Builder().build());
        }
    }


    /**
     * True only for an instance whose load has finished. While a load is pending this is false, so
     * another call sets a new listener and starts another load.
     */
    public boolean isRewardedCached() {
        return (rewardedAd != null && rewardedAd.isLoaded());
    }


}
