/*
 * Requests, caches and displays one native ad in either the app-install or the content format,
 * forwarding events to caller callbacks. showNativeAd uses the ad stored in nativeAd when there is
 * one. Otherwise it builds an AdLoader that accepts both formats, and whichever format arrives is
 * stored and, if requested, displayed. Displaying inflates a layout, binds the headline, body,
 * call to action, icon or logo and media into a format-specific ad view, puts that view into
 * adContainer and clears nativeAd, so a displayed ad is no longer cached. Forwarded events go to
 * extAdListener when it is non-null and otherwise to appAdListener; error -4 means auto show
 * without a container and -8 means an exception while displaying.
 */
package com.cyvolor;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

public class NativeAdHelper {

    private static final String TAG = NativeAdHelper.class.getSimpleName();
    /**
     * The ad waiting to be shown. The load callbacks set it and the display methods clear it after
     * attaching. isNativeCached tests only for non-null, so an ad held back by preload or autoShow
     * stays here for a later call.
     */
    private NativeAd nativeAd;

    /**
     * Does nothing unless the stored ad is a NativeAppInstallAd. Throws if the layout lacks one of the ids
     * looked up below, because findViewById then returns null; showNativeAd turns that into error
     * -8.
     */
    private void displayAppInstallAd(Context context, ViewGroup adContainer, int layout) {
        Log.d(TAG, "displayAppInstallAd");
        // This event is recorded before the type check, so it is sent even when the stored ad is
        // not an app-install ad and nothing is drawn.
        EventTracker.getInstance(context).trackEvent("ACT_AD_SHOW_INSTALL", "");
        if(nativeAd != null && nativeAd instanceof NativeAppInstallAd) {
            NativeAppInstallAd nativeAppInstallAd = (NativeAppInstallAd) nativeAd;

            NativeAppInstallAdView adView = new NativeAppInstallAdView(context);
            // The inflater comes from the container's context, while the ad view itself is built
            // from the context argument.
            LayoutInflater inflater = (LayoutInflater) adContainer.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A layout of 0 selects R.layout.layout_native_ad; any other value is passed on
            // unchanged as a layout resource id.
            int layoutIdx = (layout == 0) ? R.layout.layout_native_ad : layout;
            // With attachToRoot false, adView only supplies layout parameters. root is added to
            // adView below, and adView to adContainer, so the registered assets are on screen.
            View root = inflater.inflate(layoutIdx, adView, false);

            // icon image with its uri
            if (nativeAppInstallAd.getIcon() != null && nativeAppInstallAd.getIcon().getUri() != null) {
                // Runs only when both the icon and its URI are present. Otherwise the icon view is
                // not loaded, registered or made visible, and it keeps whatever visibility the
                // layout gives it.
                Log.d(TAG, "showIcon : " + nativeAppInstallAd.getIcon().getUri().toString());
                ImageView icon = root.findViewById(R.id.admob_ad_icon);
                // The icon is fetched from its URI with ImageLoader, which matches the loader
                // option in showNativeAd that asks for image URLs.
                ImageLoader.getInstance(context).load(nativeAppInstallAd.getIcon().getUri().toString(), icon);
                adView.setIconView(icon);
                icon.setVisibility(View.VISIBLE);
            }

            TextView displayHeadLine = root.findViewById(R.id.native_ad_title);
            displayHeadLine.setText(nativeAppInstallAd.getHeadline());
            adView.setHeadlineView(displayHeadLine);

            TextView body = root.findViewById(R.id.native_ad_body);
            body.setText(nativeAppInstallAd.getBody());
            adView.setBodyView(body);

            // Both views are looked up, but only one of them is filled below. Only the media view
            // is registered with adView, and only when the ad has video.
            MediaView mediaView = root.findViewById(R.id.admob_ad_media);
            ImageView historyImg = root.findViewById(R.id.native_image_view);
            // video content goes to the media view, otherwise the first image is loaded
            if (nativeAppInstallAd.getVideoController() != null
                    && nativeAppInstallAd.getVideoController().hasVideoContent()) {
                Log.d(TAG, "show mediaView");
                adView.setMediaView(mediaView);
                mediaView.setVisibility(View.VISIBLE);
            }
            else if(nativeAppInstallAd.getImages() != null && nativeAppInstallAd.getImages().size() > 0 && nativeAppInstallAd.getImages().get(0).getUri() != null){
                Log.d(TAG, "show ImageVew : " + nativeAppInstallAd.getImages().get(0).getUri().toString());
                // Only the first image is used: an ad with three images still shows just index 0,
                // and this image view is not registered as an asset.
                ImageLoader.getInstance(context).load(nativeAppInstallAd.getImages().get(0).getUri().toString(), historyImg);
                historyImg.setVisibility(View.VISIBLE);
            }

            TextView callToAction = root.findViewById(R.id.native_ad_call_to_action);
            callToAction.setText(nativeAppInstallAd.getCallToAction());
            adView.setCallToActionView(callToAction);
            // The call-to-action view is made visible whatever text the ad supplies for it.
            callToAction.setVisibility(View.VISIBLE);

            // The ad is attached to the view after every asset view has been set on it.
            adView.setNativeAd(nativeAppInstallAd);

            // removeAllViews leaves this ad view as the container's only child.
            adView.addView(root);
            adContainer.removeAllViews();
            adContainer.addView(adView);
            adContainer.setVisibility(View.VISIBLE);

            // Clearing the field marks the ad as used, so isNativeCached turns false and the next
            // showNativeAd starts a new load. If a lookup above threw, this line is not reached
            // and the ad stays cached.
            nativeAd = null;
        }
    }

    /**
     * Same steps as displayAppInstallAd, but for a NativeContentAd, and the icon is registered with
     * setLogoView.
     */
    private void displayContentAd(Context context, ViewGroup adContainer, int layout) {
        // As in displayAppInstallAd, the event is recorded before the type check.
        EventTracker.getInstance(context).trackEvent("ACT_AD_SHOW_CONTENT", "");
        Log.d(TAG, "displayContentAd");
        if (nativeAd != null && nativeAd instanceof NativeContentAd) {
            NativeContentAd nativeContentAd = (NativeContentAd) nativeAd;

            LayoutInflater inflater = (LayoutInflater) adContainer.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            NativeContentAdView adView = new NativeContentAdView(context);
            int layoutIdx = (layout == 0) ? R.layout.layout_native_ad : layout;
            View root = inflater.inflate(layoutIdx, adView, false);
            // logo image with its uri
            if (nativeContentAd.getLogo() != null && nativeContentAd.getLogo().getUri() != null) {
                Log.d(TAG, "showIcon : " + nativeContentAd.getLogo().getUri().toString());
                ImageView icon = root.findViewById(R.id.admob_ad_icon);
                ImageLoader.getInstance(context).load(nativeContentAd.getLogo().getUri().toString(), icon);
                adView.setLogoView(icon);
                icon.setVisibility(View.VISIBLE);
            }

            TextView displayHeadLine = root.findViewById(R.id.native_ad_title);
            displayHeadLine.setText(nativeContentAd.getHeadline());
            adView.setHeadlineView(displayHeadLine);
            Log.d(TAG, "headLine : " + nativeContentAd.getHeadline());

            TextView body = root.findViewById(R.id.native_ad_body);
            body.setText(nativeContentAd.getBody());
            adView.setBodyView(body);
            Log.d(TAG, "body : " + nativeContentAd.getBody());

            // Same media rule as for app-install ads: the media view is registered only for video,
            // and otherwise image 0 is loaded into the plain image view.
            MediaView mediaView = root.findViewById(R.id.admob_ad_media);
            ImageView historyImg = root.findViewById(R.id.native_image_view);
            // video content goes to the media view, otherwise the first image is loaded
            if (nativeContentAd.getVideoController() != null
                    && nativeContentAd.getVideoController().hasVideoContent()) {
                Log.d(TAG, "show mediaView");
                adView.setMediaView(mediaView);
                mediaView.setVisibility(View.VISIBLE);
            }
            else if(nativeContentAd.getImages() != null && nativeContentAd.getImages().size() > 0 && nativeContentAd.getImages().get(0).getUri() != null) {
                Log.d(TAG, "show ImageVew size: " + nativeContentAd.getImages().size());
                Log.d(TAG, "show ImageVew : " + nativeContentAd.getImages().get(0).getUri().toString());
                ImageLoader.getInstance(context).load(nativeContentAd.getImages().get(0).getUri().toString(), historyImg);
                historyImg.setVisibility(View.VISIBLE);
            }

            TextView callToAction = root.findViewById(R.id.native_ad_call_to_action);
            callToAction.setText(nativeContentAd.getCallToAction());
            adView.setCallToActionView(callToAction);
            callToAction.setVisibility(View.VISIBLE);
            Log.d(TAG, "callToAction : " + nativeContentAd.getCallToAction());

            adView.setNativeAd(nativeContentAd);
            adView.addView(root);
            adContainer.removeAllViews();
            adContainer.addView(adView);
            adContainer.setVisibility(View.VISIBLE);
            // Clears the field as displayAppInstallAd does, so the ad is not cached after being
            // shown.
            nativeAd = null;
        }
    }

    /**
     * With preload false and autoShow true, the ad is displayed in adContainer using layout (0 for
     * the default); otherwise it is only reported and stays cached. A cache hit reports
     * onAdCached, and a miss reports onAdLoaded when the ad arrives.
     */
    public void showNativeAd(final Context context,
                             final String adUnitId,
                             final ViewGroup adContainer,
                             final int layout,
                             final AdEventCallback appAdListener,
                             final boolean autoShow,
                             final AdEventCallback extAdListener,
                             final boolean preload) {
        Log.d(TAG, "showAd");

        if (isNativeCached()) {
            Log.d(TAG, "cached");
            // Event names here begin with TAG, so this logs "NativeAdHelpershowNativeAdLoaded",
            // the same name a fresh delivery logs.
            EventTracker.getInstance(context).logEvent(TAG + "showNativeAdLoaded", adUnitId);
            if (extAdListener != null) {
                extAdListener.onAdCached(nativeAd);
            } else if (appAdListener != null) {
                appAdListener.onAdCached(nativeAd);
            }
            // The nativeAd check repeats isNativeCached. With a null container, preload true or
            // autoShow false, only onAdCached is reported and the ad stays stored.
            if (!preload && autoShow && adContainer != null && nativeAd != null) {
                // Kept for the opened callback, since a display method clears the field.
                NativeAd cachedAd = nativeAd;
                try {
                    // A stored ad of neither format runs no display method but is still reported
                    // as opened.
                    if(nativeAd instanceof NativeAppInstallAd) {
                        displayAppInstallAd(context, adContainer, layout);
                    }
                    else if(nativeAd instanceof NativeContentAd) {
                        displayContentAd(context, adContainer, layout);
                    }
                    if (extAdListener != null) {
                        extAdListener.onAdOpened(cachedAd);
                    } else if (appAdListener != null) {
                        appAdListener.onAdOpened(cachedAd);
                    }
                } catch (Exception err) {
                    if (extAdListener != null) {
                        extAdListener.onAdFailed(-8, "msg : " + err.getMessage());
                    } else if (appAdListener != null) {
                        appAdListener.onAdFailed(-8, "msg : " + err.getMessage());
                    }
                }
                Log.d(TAG, "adContainer add end");
            }
        } else {
            //[native ad option 핸들링 start]
            Log.d(TAG, "ad not cached");
            // Video assets start with sound, because muting at start is turned off.
            VideoOptions videoOptions = new VideoOptions.Builder()
                    .setStartMuted(false)
                    .build();


            // Image URLs are requested so the display methods can pass each image's URI to
            // ImageLoader.
            NativeAdOptions adOptions = new NativeAdOptions.Builder()
                    .setVideoOptions(videoOptions)
                    .setReturnUrlsForImageAssets(true)
                    .build();
            //[native ad option 핸들링 end]

            AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
            // The ad this load delivers, for the click and close callbacks after a display method
            // has cleared the field.
            final NativeAd[] loadedAd = new NativeAd[1];

            // Both formats are registered on one builder, so a single load delivers either an
            // app-install ad here or a content ad in the callback below.
            builder.forAppInstallAd(new NativeAppInstallAd.OnAppInstallAdLoadedListener() {
                @Override
                public void onAppInstallAdLoaded(NativeAppInstallAd nativeAppInstallAd) {
                    // The ad is stored before the container check. After a -4 error it stays
                    // cached, and a later call with a container can display it from the first
                    // branch.
                    nativeAd = nativeAppInstallAd;
                    loadedAd[0] = nativeAppInstallAd;
                    // Error -4 means auto show was asked for but there is nowhere to attach the
                    // ad; loaded is not reported in this case.
                    if (!preload && autoShow && adContainer == null) {
                        if (extAdListener != null) {
                            extAdListener.onAdFailed(-4, "msg : " + -4);
                        } else if (appAdListener != null) {
                            appAdListener.onAdFailed(-4, "msg : " + -4);
                        }
                    } else {
                        EventTracker.getInstance(context).logEvent(TAG + "showNativeAdLoaded", adUnitId);

                        if (extAdListener != null) {
                            // nativeAd is still set at this point; the display below clears it.
                            extAdListener.onAdLoaded(nativeAd);
                        } else if (appAdListener != null) {
                            appAdListener.onAdLoaded(nativeAd);
                        }
                        // With preload true or autoShow false, nothing is displayed and the ad
                        // waits in the field. The -4 branch above ensures adContainer is not null
                        // here.
                        if (autoShow && !preload) {
                            try {
                                displayAppInstallAd(context, adContainer, layout);

                                if (extAdListener != null) {
                                    // The parameter is passed rather than nativeAd, because a
                                    // successful display has set the field to null.
                                    extAdListener.onAdOpened(nativeAppInstallAd);
                                } else if (appAdListener != null) {
                                    appAdListener.onAdOpened(nativeAppInstallAd);
                                }
                            } catch (Exception err) {
                                // A failure while displaying is reported as -8. onAdLoaded has
                                // already been sent by then, so callbacks see loaded followed by
                                // failed.
                                if (extAdListener != null) {
                                    extAdListener.onAdFailed(-8, "msg : " + err.getMessage());
                                } else if (appAdListener != null) {
                                    appAdListener.onAdFailed(-8, "msg : " + err.getMessage());
                                }
                            }
                        }
                    }
                }
            });

            builder.forContentAd(new NativeContentAd.OnContentAdLoadedListener() {
                @Override
                public void onContentAdLoaded(NativeContentAd nativeContentAd) {
                    // Same handling as the app-install callback, but through displayContentAd.
                    nativeAd = nativeContentAd;
                    loadedAd[0] = nativeContentAd;
                    if (!preload && autoShow && adContainer == null) {
                        if (extAdListener != null) {
                            extAdListener.onAdFailed(-4, "msg : " + -4);
                        } else if (appAdListener != null) {
                            appAdListener.onAdFailed(-4, "msg : " + -4);
                        }
                    } else {
                        EventTracker.getInstance(context).logEvent(TAG + "showNativeAdLoaded", adUnitId);

                        if (extAdListener != null) {
                            extAdListener.onAdLoaded(nativeAd);
                        } else if (appAdListener != null) {
                            appAdListener.onAdLoaded(nativeAd);
                        }
                        if (autoShow && !preload) {
                            try {
                                displayContentAd(context, adContainer, layout);

                                if (extAdListener != null) {
                                    extAdListener.onAdOpened(nativeContentAd);
                                } else if (appAdListener != null) {
                                    appAdListener.onAdOpened(nativeContentAd);
                                }
                            } catch (Exception err) {
                                if (extAdListener != null) {
                                    extAdListener.onAdFailed(-8, "msg : " + err.getMessage());
                                } else if (appAdListener != null) {
                                    appAdListener.onAdFailed(-8, "msg : " + err.getMessage());
                                }
                            }
                        }
                    }
                }
            });

            // Handles events the AdLoader reports for the request as a whole. Click and close pass
            // loadedAd[0]. Unlike the other helpers, none of these events is logged to
            // EventTracker.
            AdListener adListener = new AdListener() {
                // clicked
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                    Log.d(TAG, "onAdClicked");
                    if (extAdListener != null) {
                        extAdListener.onAdClicked(loadedAd[0]);
                    } else if (appAdListener != null) {
                        appAdListener.onAdClicked(loadedAd[0]);
                    }
                }

                // failed to load
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    // A failure stores nothing, so nativeAd stays null and the next call starts
                    // another load. The message prefix here is "errorMsg : " instead of "msg : ".
                    Log.d(TAG, "onAdFailedToLoad");

                    if (extAdListener != null) {
                        extAdListener.onAdFailed(errorCode, "errorMsg : " + errorCode);
                    } else if (appAdListener != null) {
                        appAdListener.onAdFailed(errorCode, "errorMsg : " + errorCode);
                    }
                }

                // closed
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Log.d(TAG, "onAdClosed");

                    if (extAdListener != null) {
                        extAdListener.onAdClosed(loadedAd[0]);
                    } else if (appAdListener != null) {
                        appAdListener.onAdClosed(loadedAd[0]);
                    }
                }
            };

            // The listener and options must be set on the builder before build() builds the loader
            // and the request is sent.
            builder.withAdListener(adListener);
            builder.withNativeAdOptions(adOptions);

            // The request carries no extras. When an ad arrives, one of the two format callbacks
            // runs; otherwise onAdFailedToLoad does.
            builder.build().loadAd(new AdRequest.Builder().build());
        }
    }

    /**
     * Non-null is enough, so an ad whose display threw before the field was cleared still counts
     * as cached.
     */
    public boolean isNativeCached() {
        return (nativeAd != null);
    }


}
