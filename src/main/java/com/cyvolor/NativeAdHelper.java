package com.cyvolor;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.formats.MediaView;
import com.cyvolor.ajh;
import com.cyvolor.aji;
import com.cyvolor.ajj;
import com.cyvolor.ajs;
import com.cyvolor.ajz;
import com.cyvolor.aka;
import com.cyvolor.akd;
import com.cyvolor.ake;
import com.cyvolor.akf;
import com.cyvolor.akg;

/**
 * Holds at most one native ad. Either display method clears the field after adding the view, so a
 * shown ad is never reused. An ad that arrives while auto show cannot run stays cached.
 */
public class NativeAdHelper {

    private static final String TAG = NativeAdHelper.class.getSimpleName();
    private ajz nativeAd;

    /**
     * Does nothing unless the stored ad is an akd. Throws if the layout lacks one of the ids
     * looked up below, because findViewById then returns null; showNativeAd turns that into error
     * -8.
     */
    private void displayAppInstallAd(Context context, ViewGroup adContainer, int layout) {
        Log.d(TAG, "displayAppInstallAd");
        EventTracker.getInstance(context).trackEvent("ACT_AD_SHOW_INSTALL", "");
        if(nativeAd != null && nativeAd instanceof akd) {
            akd nativeAppInstallAd = (akd) nativeAd;

            ake adView = new ake(context);
            LayoutInflater inflater = (LayoutInflater) adContainer.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // 0 selects the default layout. Any other value must be a layout resource id.
            int layoutIdx = (layout == 0) ? R.layout.layout_native_ad : layout;
            // With attachToRoot false, adView only supplies layout parameters. root is added to
            // adView below, and adView to adContainer, so the registered assets are on screen.
            View root = inflater.inflate(layoutIdx, adView, false);

            // icon image with its uri
            if (nativeAppInstallAd.R() != null && nativeAppInstallAd.R().g() != null) {
                Log.d(TAG, "showIcon : " + nativeAppInstallAd.R().g().toString());
                ImageView icon = root.findViewById(R.id.admob_ad_icon);
                ImageLoader.getInstance(context).load(nativeAppInstallAd.R().g().toString(), icon);
                adView.setIconView(icon);
                icon.setVisibility(View.VISIBLE);
            }

            TextView displayHeadLine = root.findViewById(R.id.native_ad_title);
            displayHeadLine.setText(nativeAppInstallAd.g());
            adView.setHeadlineView(displayHeadLine);

            TextView body = root.findViewById(R.id.native_ad_body);
            body.setText(nativeAppInstallAd.v());
            adView.setBodyView(body);

            com.google.android.gms.ads.formats.MediaView mediaView = root.findViewById(R.id.admob_ad_media);
            ImageView historyImg = root.findViewById(R.id.native_image_view);
            // video content goes to the media view, otherwise the first image is loaded
            if (nativeAppInstallAd.n() != null
                    && nativeAppInstallAd.n().g()) {
                Log.d(TAG, "show mediaView");
                adView.setMediaView(mediaView);
                mediaView.setVisibility(View.VISIBLE);
            }
            else if(nativeAppInstallAd.q() != null && nativeAppInstallAd.q().size() > 0 && nativeAppInstallAd.q().get(0).g() != null){
                Log.d(TAG, "show ImageVew : " + nativeAppInstallAd.q().get(0).g().toString());
                ImageLoader.getInstance(context).load(nativeAppInstallAd.q().get(0).g().toString(), historyImg);
                historyImg.setVisibility(View.VISIBLE);
            }

            TextView callToAction = root.findViewById(R.id.native_ad_call_to_action);
            callToAction.setText(nativeAppInstallAd.w());
            adView.setCallToActionView(callToAction);
            callToAction.setVisibility(View.VISIBLE);

            // The ad is registered only after all asset views have been set on adView.
            adView.setNativeAd(nativeAppInstallAd);

            adView.addView(root);
            adContainer.removeAllViews();
            adContainer.addView(adView);
            adContainer.setVisibility(View.VISIBLE);

            // The ad is consumed here: isNativeCached becomes false, so the next showNativeAd call
            // loads a new ad.
            nativeAd = null;
        }
    }

    /**
     * Same steps as displayAppInstallAd, but for an akf, and the icon is registered with
     * setLogoView.
     */
    private void displayContentAd(Context context, ViewGroup adContainer, int layout) {
        EventTracker.getInstance(context).trackEvent("ACT_AD_SHOW_CONTENT", "");
        Log.d(TAG, "displayContentAd");
        if (nativeAd != null && nativeAd instanceof akf) {
            akf nativeContentAd = (akf) nativeAd;

            LayoutInflater inflater = (LayoutInflater) adContainer.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            akg adView = new akg(context);
            int layoutIdx = (layout == 0) ? R.layout.layout_native_ad : layout;
            View root = inflater.inflate(layoutIdx, adView, false);
            // logo image with its uri
            if (nativeContentAd.R() != null && nativeContentAd.R().g() != null) {
                Log.d(TAG, "showIcon : " + nativeContentAd.R().g().toString());
                ImageView icon = root.findViewById(R.id.admob_ad_icon);
                ImageLoader.getInstance(context).load(nativeContentAd.R().g().toString(), icon);
                adView.setLogoView(icon);
                icon.setVisibility(View.VISIBLE);
            }

            TextView displayHeadLine = root.findViewById(R.id.native_ad_title);
            displayHeadLine.setText(nativeContentAd.g());
            adView.setHeadlineView(displayHeadLine);
            Log.d(TAG, "headLine : " + nativeContentAd.g());

            TextView body = root.findViewById(R.id.native_ad_body);
            body.setText(nativeContentAd.v());
            adView.setBodyView(body);
            Log.d(TAG, "body : " + nativeContentAd.v());

            com.google.android.gms.ads.formats.MediaView mediaView = root.findViewById(R.id.admob_ad_media);
            ImageView historyImg = root.findViewById(R.id.native_image_view);
            // video content goes to the media view, otherwise the first image is loaded
            if (nativeContentAd.f() != null
                    && nativeContentAd.f().g()) {
                Log.d(TAG, "show mediaView");
                adView.setMediaView(mediaView);
                mediaView.setVisibility(View.VISIBLE);
            }
            else if(nativeContentAd.q() != null && nativeContentAd.q().size() > 0 && nativeContentAd.q().get(0).g() != null) {
                Log.d(TAG, "show ImageVew size: " + nativeContentAd.q().size());
                Log.d(TAG, "show ImageVew : " + nativeContentAd.q().get(0).g().toString());
                ImageLoader.getInstance(context).load(nativeContentAd.q().get(0).g().toString(), historyImg);
                historyImg.setVisibility(View.VISIBLE);
            }

            TextView callToAction = root.findViewById(R.id.native_ad_call_to_action);
            callToAction.setText(nativeContentAd.w());
            adView.setCallToActionView(callToAction);
            callToAction.setVisibility(View.VISIBLE);
            Log.d(TAG, "callToAction : " + nativeContentAd.w());

            adView.setNativeAd(nativeContentAd);
            adView.addView(root);
            adContainer.removeAllViews();
            adContainer.addView(adView);
            adContainer.setVisibility(View.VISIBLE);
            nativeAd = null;
        }
    }

    /**
     * Callbacks go to extAdListener when it is non-null, otherwise to appAdListener. Codes set
     * here are -4 for auto show without a container and -8 for an exception while building the
     * view. Other codes come from the failure override as received.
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
            EventTracker.getInstance(context).logEvent(TAG + "showNativeAdLoaded", adUnitId);
            if (extAdListener != null) {
                extAdListener.onAdCached(nativeAd);
            } else if (appAdListener != null) {
                appAdListener.onAdCached(nativeAd);
            }
            if (!preload && autoShow && adContainer != null && nativeAd != null) {
                // Kept for the opened callback, since a display method clears the field.
                ajz cachedAd = nativeAd;
                try {
                    if(nativeAd instanceof akd) {
                        displayAppInstallAd(context, adContainer, layout);
                    }
                    else if(nativeAd instanceof akf) {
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
            ajs videoOptions = new ajs.f()
                    .b(false)
                    .b();


            aka adOptions = new aka.f()
                    .b(videoOptions)
                    .b(true)
                    .b();
            //[native ad option 핸들링 end]

            aji.f builder = new aji.f(context, adUnitId);
            // The ad this load delivers, for the click and close callbacks after a display method
            // has cleared the field.
            final ajz[] loadedAd = new ajz[1];

            // Both format handlers are registered. Whichever format arrives is stored in nativeAd
            // and shown with the matching display method.
            builder.b(new akd.f() {
                @Override
                public void b(akd nativeAppInstallAd) {
                    // Stored before the container check, so on the -4 path the ad stays cached and
                    // a later call with a container can show it.
                    nativeAd = nativeAppInstallAd;
                    loadedAd[0] = nativeAppInstallAd;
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
                        // When auto show runs, adContainer is non-null, because the null case
                        // already took the -4 branch.
                        if (autoShow && !preload) {
                            try {
                                displayAppInstallAd(context, adContainer, layout);

                                if (extAdListener != null) {
                                    extAdListener.onAdOpened(nativeAppInstallAd);
                                } else if (appAdListener != null) {
                                    appAdListener.onAdOpened(nativeAppInstallAd);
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

            builder.b(new akf.f() {
                @Override
                public void b(akf nativeContentAd) {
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

            // Shared by both formats. Its failure message uses an "errorMsg" prefix, unlike the
            // "msg" prefix used elsewhere, which matters to anything parsing the message.
            ajh adListener = new ajh() {
                // clicked
                @Override
                public void R() {
                    super.R();
                    Log.d(TAG, "onAdClicked");
                    if (extAdListener != null) {
                        extAdListener.onAdClicked(loadedAd[0]);
                    } else if (appAdListener != null) {
                        appAdListener.onAdClicked(loadedAd[0]);
                    }
                }

                // failed to load
                @Override
                public void b(int i) {
                    Log.d(TAG, "onAdFailedToLoad");

                    if (extAdListener != null) {
                        extAdListener.onAdFailed(i, "errorMsg : " + i);
                    } else if (appAdListener != null) {
                        appAdListener.onAdFailed(i, "errorMsg : " + i);
                    }
                }

                // closed
                @Override
                public void q() {
                    super.q();
                    Log.d(TAG, "onAdClosed");

                    if (extAdListener != null) {
                        extAdListener.onAdClosed(loadedAd[0]);
                    } else if (appAdListener != null) {
                        appAdListener.onAdClosed(loadedAd[0]);
                    }
                }
            };

            // The listener and options must be set on the builder before b() builds the loader and
            // the request is sent.
            builder.b(adListener);
            builder.b(adOptions);

            builder.b().b(new ajj.f().b());
        }
    }

    /**
     * True from the moment an ad arrives until a display method shows it, whether or not the ad
     * was reported as loaded.
     */
    public boolean isNativeCached() {
        return (nativeAd != null);
    }


}
