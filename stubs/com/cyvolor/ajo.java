/*
 * Stand-in for the ad network's InterstitialAd (not served here): a load answers through the
 * listener (see ajp); a loaded ad shows once, in AdActivity, and reports opened and closed.
 */
package com.cyvolor;

import android.content.Context;

import com.google.android.gms.ads.AdActivity;

public class ajo {
    private final Context context;
    private String adUnitId;
    private ajh listener;
    private boolean loaded;

    public ajo(Context context) {
        this.context = context;
    }

    // unit id
    public void b(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void b(ajh listener) {
        this.listener = listener;
    }

    public void b(ajj request) {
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
            @Override
            public void onShown() {
                listener.g();
            }

            @Override
            public void onClosed() {
                listener.q();
            }
        });
    }
}
