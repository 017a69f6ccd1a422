/*
 * Stand-in for the ad network's RewardedVideoAd (not served here): a load answers through the
 * listener (see MobileAds); a loaded ad shows once, in AdActivity, with a placeholder video of
 * VIDEO_MILLIS: opened and started when shown, completed and rewarded if still open at its end,
 * closed when closed.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class RewardedVideoAd {
    public static final long VIDEO_MILLIS = 5000;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loaded;

    public RewardedVideoAd(Context context) {
        this.context = context;
    }

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        loaded = false;
        MobileAds.load(context, adUnitId, new MobileAds.Answer() {
            @Override
            public void loaded() {
                loaded = true;
                listener.onRewardedVideoAdLoaded();
            }

            @Override
            public void failed(int errorCode) {
                listener.onRewardedVideoAdFailedToLoad(errorCode);
            }
        });
    }

    // loaded and not yet shown
    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        AdActivity.show(context, new AdActivity.Listener() {
            private final Runnable videoCompleted = new Runnable() {
                @Override
                public void run() {
                    listener.onRewardedVideoCompleted();
                    listener.onRewarded(new RewardItem());
                }
            };

            @Override
            public void onShown() {
                listener.onRewardedVideoAdOpened();
                listener.onRewardedVideoStarted();
                handler.postDelayed(videoCompleted, VIDEO_MILLIS);
            }

            @Override
            public void onClosed() {
                handler.removeCallbacks(videoCompleted);
                listener.onRewardedVideoAdClosed();
            }
        });
    }
}
