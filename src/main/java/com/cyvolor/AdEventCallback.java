package com.cyvolor;

import com.google.android.gms.ads.reward.RewardItem;

/**
 * The events of one ad request, as the ad helpers report them; each does nothing unless
 * overridden. The ad is the network's banner, interstitial, native or rewarded ad.
 */
public abstract class AdEventCallback {

    public void onAdCached(Object ad) {
    }

    public void onAdLoaded(Object ad) {
    }

    public void onAdFailed(int code, String error) {
    }

    public void onAdOpened(Object ad) {
    }

    public void onAdClicked(Object ad) {
    }

    public void onAdClosed(Object ad) {
    }

    public void onAdFinished(Object ad) {
    }

    public void onRewarded(Object ad, RewardItem rewardItem) {
    }
}
