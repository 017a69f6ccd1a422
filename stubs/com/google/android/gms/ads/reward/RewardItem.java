/*
 * Stand-in for the ad network's RewardItem (not served here): the reward a watched rewarded video
 * grants; no caller reads its type or amount.
 */
package com.google.android.gms.ads.reward;

public class RewardItem {
}
