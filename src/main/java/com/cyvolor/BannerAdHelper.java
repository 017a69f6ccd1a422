/*
 * Loads, caches and attaches one Google Mobile Ads banner per helper instance, and forwards its
 * events to a caller's callbacks and to EventTracker. showBanner reuses the banner stored in
 * bannerAd when it exists and has no parent view. Otherwise it builds a new AdView sized by
 * parseAdSize, installs a listener and starts a load. Every forwarded event goes to extAdListener
 * when it is non-null, and to appAdListener only otherwise, so with both null nothing is
 * forwarded. A failed load clears bannerAd, so the next call builds a fresh banner, and a banner
 * is put into adContainer only when preload is false and autoShow is true.
 */
package com.cyvolor;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class BannerAdHelper {

    private static final String TAG = BannerAdHelper.class.getSimpleName();
    /**
     * The one banner this helper owns. It is replaced on every call that misses the cache and set
     * to null by either failure handler. Whether it counts as cached depends on its parent view,
     * not on a finished load.
     */
    private AdView bannerAd;

    // Maps a size name to a banner size; unknown or null names fall back to the smart banner size.
    private AdSize parseAdSize(String adSizeName) {

        // This default covers any name not listed below. Matching uses equals, so it is exact and
        // case-sensitive: for example, "320X50_MB" or "300x50" yields SMART_BANNER.
        AdSize adSize = AdSize.SMART_BANNER;

        // Null is handled first because adSizeName.equals would throw on a null reference.
        if (adSizeName == null) {
            adSize = AdSize.SMART_BANNER;
        } else if (adSizeName.equals("320x50_mb")) {
            adSize = AdSize.BANNER;
        } else if (adSizeName.equals("468x60_as")) {
            adSize = AdSize.FULL_BANNER;
        } else if (adSizeName.equals("320x100_as")) {
            adSize = AdSize.LARGE_BANNER;
        } else if (adSizeName.equals("728x90_as")) {
            adSize = AdSize.LEADERBOARD;
        } else if (adSizeName.equals("300x250_as")) {
            adSize = AdSize.MEDIUM_RECTANGLE;
        } else if (adSizeName.equals("160x600_as")) {
            adSize = AdSize.WIDE_SKYSCRAPER;
        } else if (adSizeName.equals("smart_banner")) {
            adSize = AdSize.SMART_BANNER;
        } else if (adSizeName.equals("fluid")) {
            adSize = AdSize.FLUID;
        } else if (adSizeName.equals("search_v2")) {
            adSize = AdSize.SEARCH;
        }
        return adSize;
    }

    /**
     * Callers choose between two paths through isBannerCached. With preload true or autoShow
     * false, the banner is loaded or reused but never attached here, so it stays detached and
     * still counts as cached. A later call with preload false and autoShow true then attaches it
     * to adContainer.
     */
    public void showBanner(final Context context, final String adUnitId, final ViewGroup adContainer, String adSize, final AdEventCallback appAdListener, final boolean autoShow, final AdEventCallback extAdListener, final boolean preload) {

        // A banner already inside a container fails this check. Calling again while it is on
        // screen therefore builds and loads a new AdView, and the field then refers to the new
        // one.
        if (isBannerCached()) {
            Log.d(TAG, "cached");
            // This is the same event name a fresh request logs, so a cache hit and a new load are
            // counted alike.
            EventTracker.getInstance(context).logEvent("admobShowBanner", adUnitId);
            if (extAdListener != null) {
                extAdListener.onAdCached(bannerAd);
            } else if (appAdListener != null) {
                appAdListener.onAdCached(bannerAd);
            }

            // This replaces the listener installed when the banner was created, so later events
            // from the same AdView reach this call's callbacks. Its onAdLoaded only logs, so a
            // refresh of the reused banner is not forwarded as loaded.
            bannerAd.setAdListener(new AdListener() {
                // clicked
                @Override
                public void onAdClicked() {
                    // The null checks in these handlers skip forwarding once a failure has cleared
                    // the field.
                    if (bannerAd != null) {
                        Log.d(TAG, "banner onAdClicked");
                        EventTracker.getInstance(context).logEvent("admobShowBanner_click", adUnitId);
                        if (extAdListener != null) {
                            extAdListener.onAdClicked(bannerAd);
                        } else if (appAdListener != null) {
                            appAdListener.onAdClicked(bannerAd);
                        }
                    }
                }

                // loaded
                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    Log.d(TAG, "banner onAdLoaded");
                }

                // failed to load
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    super.onAdFailedToLoad(errorCode);
                    // Clearing the field makes the next showBanner call build and load a new
                    // AdView instead of reusing this one.
                    bannerAd = null;
                    Log.d(TAG, "banner onAdFailedToLoad : " + errorCode);
                    EventTracker.getInstance(context).logEvent("admobShowBannerFailed", adUnitId + ", " + errorCode);
                    if (extAdListener != null) {
                        extAdListener.onAdFailed(errorCode, "msg : " + errorCode);
                    } else if (appAdListener != null) {
                        appAdListener.onAdFailed(errorCode, "msg : " + errorCode);
                    }
                }

                // opened
                @Override
                public void onAdOpened() {
                    Log.d(TAG, "banner onAdOpened");
                    if (bannerAd != null) {
                        Log.d(TAG, "banner onAdOpened not null");
                        EventTracker.getInstance(context).logEvent("admobShowBanner_show", adUnitId);
                        if (extAdListener != null) {
                            extAdListener.onAdOpened(bannerAd);
                        } else if (appAdListener != null) {
                            appAdListener.onAdOpened(bannerAd);
                        }
                    }
                }

                // closed
                @Override
                public void onAdClosed() {
                    if (bannerAd != null) {
                        Log.d(TAG, "banner onAdClosed");

                        if (extAdListener != null) {
                            Log.d(TAG, "banner extAdListener onAdClosed");
                            extAdListener.onAdClosed(bannerAd);
                        } else if (appAdListener != null) {
                            Log.d(TAG, "banner appAdListener onAdClosed");
                            appAdListener.onAdClosed(bannerAd);
                        }
                        // Unlike the other event names here, this one is prefixed with TAG, the
                        // simple class name, which gives "BannerAdHelperadmobShowBanner_close".
                        EventTracker.getInstance(context).logEvent(TAG + "admobShowBanner_close", adUnitId);
                    }
                }
            });
            Log.d(TAG, "cached show preload : " + !preload + ", autoShow : " + autoShow + ", bannerAd : " + (bannerAd.getParent() == null) + ", adContainer : " + (adContainer != null));
            // The parent check repeats the one in isBannerCached. removeAllViews leaves the banner
            // as the container's only child before the container is made visible.
            if (!preload && autoShow && bannerAd.getParent() == null && adContainer != null) {
                adContainer.removeAllViews();
                adContainer.addView(bannerAd);
                adContainer.setVisibility(View.VISIBLE);
            }
        } else {
            Log.d(TAG, "showBanner");
            // Reached when no banner is stored or the stored one has a parent. The size and unit
            // id are set before loadAd, because an AdView needs both before it can request an ad.
            bannerAd = new AdView(context);
            bannerAd.setAdSize(parseAdSize(adSize));
            bannerAd.setAdUnitId(adUnitId);
            // The listener works on its own banner, since a failed refresh clears the field.
            final AdView banner = bannerAd;

            bannerAd.setAdListener(new AdListener() {
                // loaded
                @Override
                public void onAdLoaded() {
                    Log.d(TAG, "banner onAdLoaded : " + !preload + ", autoShow : " + autoShow + ", bannerAd : " + (banner.getParent() == null) + ", adContainer : " + (adContainer != null));
                    // These calls go to the onAdFailedToLoad override below with local codes: -2 when the
                    // banner already has a parent other than adContainer, and -4 when auto show was
                    // asked for without a container. Either way the field is cleared and the ad is
                    // reported as failed, not loaded. A refresh of the banner shown in adContainer
                    // is a load like the first.
                    if (!preload && autoShow && banner.getParent() != null && banner.getParent() != adContainer) {
                        onAdFailedToLoad(-2);
                    } else if (!preload && autoShow && adContainer == null) {
                        onAdFailedToLoad(-4);
                    } else {
                        // The loaded event is logged and forwarded before the banner is attached,
                        // so callbacks receive the banner while it is still detached.
                        EventTracker.getInstance(context).logEvent("admobShowBannerLoaded", adUnitId);
                        if (extAdListener != null) {
                            extAdListener.onAdLoaded(banner);
                        } else if (appAdListener != null) {
                            appAdListener.onAdLoaded(banner);
                        }
                        // adContainer cannot be null here, because with preload false and autoShow
                        // true a null container already took the -4 branch.
                        if (!preload && autoShow) {
                            adContainer.removeAllViews();
                            adContainer.addView(banner);
                            adContainer.setVisibility(View.VISIBLE);
                        }
                    }
                }

                // clicked
                @Override
                public void onAdClicked() {
                    Log.d(TAG, "banner onAdClicked");

                    EventTracker.getInstance(context).logEvent("admobShowBannerClicked", adUnitId);
                    if (extAdListener != null) {
                        extAdListener.onAdClicked(banner);
                    } else if (appAdListener != null) {
                        appAdListener.onAdClicked(banner);
                    }
                }

                // failed to load
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // Also reached from the -2 and -4 calls in onAdLoaded. Those cases clear the
                    // field and report failure the same way an SDK load failure does.
                    bannerAd = null;
                    Log.d(TAG, "banner onAdFailedToLoad : " + errorCode);
                    EventTracker.getInstance(context).logEvent("admobShowBannerFailed", adUnitId + ", " + errorCode);
                    if (extAdListener != null) {
                        extAdListener.onAdFailed(errorCode, "msg : " + errorCode);
                    } else if (appAdListener != null) {
                        appAdListener.onAdFailed(errorCode, "msg : " + errorCode);
                    }
                }

                // opened
                @Override
                public void onAdOpened() {
                    Log.d(TAG, "banner onAdOpened");

                    EventTracker.getInstance(context).logEvent("admobShowBannerOpened", adUnitId);
                    if (extAdListener != null) {
                        extAdListener.onAdOpened(banner);
                    } else if (appAdListener != null) {
                        appAdListener.onAdOpened(banner);
                    }
                }

                // closed
                @Override
                public void onAdClosed() {
                    // Closing is logged but not forwarded to either callback on this path.
                    Log.d(TAG, "banner onAdClosed");
                    EventTracker.getInstance(context).logEvent("admobShowBannerClose", adUnitId);
                }
            });

            // The request carries no targeting or extras. loadAd returns at once, and the result
            // arrives later through the listener above.
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAd.loadAd(adRequest);
            // Logged when the request is sent, before its outcome is known.
            EventTracker.getInstance(context).logEvent("admobShowBanner", adUnitId);
        }
    }

    /**
     * True for a banner that exists and has no parent, even one whose load has not finished, since
     * no loaded state is checked. Example: after a call with preload true the banner stays
     * detached, so this returns true and the next call takes the cached path.
     */
    public boolean isBannerCached() {
        return (bannerAd != null && bannerAd.getParent() == null);
    }


}
