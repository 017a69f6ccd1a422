/*
 * Stand-in for the ad network's NativeContentAdView (not served here): the same registration as
 * ake, with a logo in place of the icon.
 */
package com.cyvolor;

import android.content.Context;
import android.view.View;

public class akg extends ake {

    public akg(Context context) {
        super(context);
    }

    public void setLogoView(View view) {
        addAssetView(view);
    }
}
