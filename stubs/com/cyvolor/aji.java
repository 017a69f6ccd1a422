/*
 * Stand-in for the ad network's AdLoader and its Builder (not served here): a load answers through
 * the listener (see ajp); a loaded ad is an app install ad when that format was asked for, else a
 * content ad, with plain placeholder assets: text, and one solid placeholder image written to the
 * cache folder and given by its uri (as icon and as image).
 */
package com.cyvolor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collections;

public class aji {
    private final f builder;

    private aji(f builder) {
        this.builder = builder;
    }

    public void b(ajj request) {
        ajp.load(builder.context, builder.adUnitId, new ajp.Answer() {
            @Override
            public void loaded() {
                ajz.Image image;
                try {
                    image = new ajz.Image(placeholderImage());
                } catch (IOException e) {
                    failed(ajp.ERROR_CODE_INTERNAL_ERROR);
                    return;
                }
                if (builder.appInstallListener != null) {
                    builder.appInstallListener.b(new akd(builder.listener, image, "Ad", "Placeholder ad",
                            Collections.singletonList(image), "Install"));
                } else {
                    builder.contentListener.b(new akf(builder.listener, image, "Ad", "Placeholder ad",
                            Collections.singletonList(image), "Open"));
                }
            }

            @Override
            public void failed(int errorCode) {
                builder.listener.b(errorCode);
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

    public static class f {
        private final Context context;
        private final String adUnitId;
        private akd.f appInstallListener;
        private akf.f contentListener;
        private ajh listener;

        public f(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        public f b(akd.f appInstallListener) {
            this.appInstallListener = appInstallListener;
            return this;
        }

        public f b(akf.f contentListener) {
            this.contentListener = contentListener;
            return this;
        }

        public f b(ajh listener) {
            this.listener = listener;
            return this;
        }

        // native ad options (see aka)
        public f b(aka options) {
            return this;
        }

        public aji b() {
            return new aji(this);
        }
    }
}
