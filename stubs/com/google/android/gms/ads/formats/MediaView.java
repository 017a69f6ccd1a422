/*
 * Stand-in for the ad network's MediaView (not served here): the frame a native ad's video plays
 * in. The stand-in native ads carry no video, so it stays empty.
 */
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
