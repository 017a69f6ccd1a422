/*
 * Stand-in for the ad network's AdLoader and its Builder (not served here): a load answers through
 * the listener (see MobileAds); a loaded ad is an app install ad when that format was asked for,
 * else a content ad, with plain placeholder assets: text, and one solid placeholder image written
 * to the cache folder and given by its uri (as icon and as image).
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeContentAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

public class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        MobileAds.load(builder.context, builder.adUnitId, new MobileAds.Answer() {
            @Override
            public void loaded() {
                NativeAd.Image image;
                try {
                    image = new NativeAd.Image(placeholderImage());
                } catch (IOException e) {
                    failed(MobileAds.ERROR_CODE_INTERNAL_ERROR);
                    return;
                }
                // When both formats are asked for, this stub always delivers an app install ad,
                // whereas the library's loader may serve either format.
                if (builder.appInstallListener != null) {
                    builder.appInstallListener.onAppInstallAdLoaded(new NativeAppInstallAd(builder.listener, image, "Ad",
                            "Placeholder ad", Collections.singletonList(image), "Install"));
                } else {
                    builder.contentListener.onContentAdLoaded(new NativeContentAd(builder.listener, image, "Ad",
                            "Placeholder ad", Collections.singletonList(image), "Open"));
                }
            }

            @Override
            public void failed(int errorCode) {
                builder.listener.onAdFailedToLoad(errorCode);
            }
        });
    }

    private Uri placeholderImage() throws IOException {
        File file = new File(builder.context.getCacheDir(), "ad_placeholder.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.LTGRAY);
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            out.close();
        }
        return Uri.fromFile(file);
    }

    public static class Builder {
        private final Context context;
        private final String adUnitId;
        private NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener;
        private NativeContentAd.OnContentAdLoadedListener contentListener;
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public Builder forAppInstallAd(NativeAppInstallAd.OnAppInstallAdLoadedListener appInstallListener) {
            this.appInstallListener = appInstallListener;
            return this;
        }

        public Builder forContentAd(NativeContentAd.OnContentAdLoadedListener contentListener) {
            this.contentListener = contentListener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The options are ignored here, while the library's builder applies them to the loaded
         * native ads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
