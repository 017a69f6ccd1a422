/*
 * Reports the wheel's selected item to its listener, but only when the position is valid and
 * differs from the last one reported. lastPosition starts at -1, so the first valid selection
 * always fires.
 */
package com.cyvolor;

import goodmorning.heavysleeper.wakeup.freealarmclock.WheelView;

/* 当前选中项改变时通知 */
public final class SelectionNotifier implements Runnable {
    final WheelView wheelView;
    public int lastPosition;

    public SelectionNotifier(WheelView wheelView) {
        this.wheelView = wheelView;
        lastPosition = -1;
    }

    @Override
    public final void run() {
        if (wheelView.getSelectedPosition() >= 0 && wheelView.getSelectedPosition() != lastPosition) {
            lastPosition = wheelView.getSelectedPosition();
            wheelView.onItemSelectedListener.onItemSelected(wheelView.getSelectedPosition(), wheelView.getSelectedItem());
        }
    }
}
