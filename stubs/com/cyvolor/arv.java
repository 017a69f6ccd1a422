/*
 * Stand-in for the ad network's RewardedVideoAdListener (not served here).
 */
package com.cyvolor;

public interface arv {
    // left application
    void R();

    // loaded
    void b();

    // failed to load, with the network's error code
    void b(int errorCode);

    // rewarded
    void b(art rewardItem);

    // opened
    void g();

    // video started
    void q();

    // closed
    void v();

    // video completed
    void w();
}
