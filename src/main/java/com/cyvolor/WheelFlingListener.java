/*
 * Turns a fling gesture into a wheel fling by passing only the vertical velocity to
 * WheelView.startFling. Returning true marks the fling as handled.
 */
package com.cyvolor;

import android.view.GestureDetector;
import android.view.MotionEvent;

import goodmorning.heavysleeper.wakeup.freealarmclock.WheelView;

public final class WheelFlingListener extends GestureDetector.SimpleOnGestureListener {
    final WheelView wheelView;

    public WheelFlingListener(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        wheelView.startFling(velocityY);
        return true;
    }
}
