/*
 * Stand-in for the ad network's RewardedVideoAd (not served here): a load answers through the
 * listener (see ajp); a loaded ad shows once, in AdActivity, with a placeholder video of
 * VIDEO_MILLIS: opened and started when shown, completed and rewarded if still open at its end,
 * closed when closed.
 */
package com.cyvolor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdActivity;

public class aru {
    static final long VIDEO_MILLIS = 5000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private arv listener;
    private boolean loaded;

    aru(Context context) {
        this.context = context;
    }

    public void b(arv listener) {
        this.listener = listener;
    }

    public void b(String adUnitId, ajj request) {
        loaded = false;
        ajp.load(context, adUnitId, new ajp.Answer() {
            @Override
            public void loaded() {
                loaded = true;
                listener.b();
            }

            @Override
            public void failed(int errorCode) {
                listener.b(errorCode);
            }
        });
    }

    // loaded and not yet shown
    public boolean b() {
        return loaded;
    }

    // show
    public void g() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdActivity.show(context, new AdActivity.Listener() {
            private final Runnable videoCompleted = new Runnable() {
                @Override
                public void run() {
                    listener.w();
                    listener.b(new art());
                }
            };

            @Override
            public void onShown() {
                listener.g();
                listener.q();
                handler.postDelayed(videoCompleted, VIDEO_MILLIS);
            }

            @Override
            public void onClosed() {
                handler.removeCallbacks(videoCompleted);
                listener.v();
            }
        });
    }
}
