/*
 * Eases the wheel to a target offset. Each timer run adds a tenth of the remaining distance to
 * totalScrollY, never less than one pixel, and asks for a redraw. When nothing remains, the task
 * cancels itself and asks for a selection notice.
 */
package com.cyvolor;

import goodmorning.heavysleeper.wakeup.freealarmclock.WheelView;

import java.util.TimerTask;

/* 平滑移动到目标位置的计算 */
public final class ScrollTask extends TimerTask {
    final WheelView wheelView;
    int targetOffset;
    int remaining;
    int step;

    public ScrollTask(WheelView wheelView, int offset) {
        this.wheelView = wheelView;
        targetOffset = offset;
        // Integer.MAX_VALUE marks "not started yet". The first run copies the target offset.
        remaining = Integer.MAX_VALUE;
        step = 0;
    }

    @Override
    public final void run() {
        if (remaining == Integer.MAX_VALUE) {
            remaining = targetOffset;
        }
        // Example: a target of 25 gives steps of 2, 2, 2, then 1 each. The last steps are single
        // pixels, so the sum lands exactly on the target without overshooting.
        step = (int) (remaining * 0.1f);
        if (step == 0) {
            if (remaining < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }
        // 每次不停地移动 step
        if (remaining == 0) {
            wheelView.cancelFuture();
            // Message 3000 makes WheelHandler call notifyItemSelected.
            wheelView.handler.sendEmptyMessage(3000);
        } else {
            wheelView.totalScrollY += step;
            wheelView.handler.sendEmptyMessage(1000);
            remaining -= step;
        }
    }
}
