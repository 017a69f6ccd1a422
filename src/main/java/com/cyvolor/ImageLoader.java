/*
 * Keeps one loader per application context. load queues each decode on that loader's single
 * background thread, so images load one at a time in call order, and posts a result to the
 * main-thread handler only when a bitmap came out. decode picks the stream by scheme and closes it
 * on every path.
 */
package com.cyvolor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads an image uri (http, https, or one the content resolver opens: file, content,
 * android.resource) off the main thread and sets it on an ImageView on the main thread.
 */
public class ImageLoader {
    private static ImageLoader instance;
    private final Context context;
    /**
     * Because there is one thread, a slow download delays every later load through this loader.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static synchronized ImageLoader getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        // Comparing with the application context lets calls from different activities share one
        // loader; a new one is made only when the application context itself differs.
        if (instance == null || instance.context != appContext) {
            instance = new ImageLoader(appContext);
        }
        return instance;
    }

    public void load(final String uri, final ImageView imageView) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = decode(uri);
                // BitmapFactory.decodeStream returns null for data it cannot decode, so a failed
                // or unreadable image leaves the ImageView as it was.
                if (bitmap != null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                }
            }
        });
    }

    private Bitmap decode(String uri) {
        InputStream in = null;
        try {
            if (uri.startsWith("http://") || uri.startsWith("https://")) {
                in = new URL(uri).openStream();
            } else {
                in = context.getContentResolver().openInputStream(Uri.parse(uri));
            }
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            Logger.e("ImageLoader can't load " + uri + " : " + e.getMessage());
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
        }
    }
}
