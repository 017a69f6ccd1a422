/*
 * Stand-in for the ad network's entry point, MobileAds (not served here): hands out the rewarded
 * video ad, and answers every load of the stand-in ads the way the network would, on the main
 * looper: failed with 1 (invalid request) for an empty unit id, with 2 (network error) when the
 * device has no connection, else loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    static final int ERROR_CODE_INTERNAL_ERROR = 0;
    static final int ERROR_CODE_INVALID_REQUEST = 1;
    static final int ERROR_CODE_NETWORK_ERROR = 2;

    public interface Answer {
        void loaded();

        void failed(int errorCode);
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd(context);
    }

    public static void load(Context context, String adUnitId, final Answer answer) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        final int errorCode;
        if (adUnitId == null || adUnitId.isEmpty()) {
            errorCode = ERROR_CODE_INVALID_REQUEST;
        } else if (network == null || !network.isConnected()) {
            errorCode = ERROR_CODE_NETWORK_ERROR;
        } else {
            errorCode = -1;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (errorCode < 0) {
                    answer.loaded();
                } else {
                    answer.failed(errorCode);
                }
            }
        });
    }
}
