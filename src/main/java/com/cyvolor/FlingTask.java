/*
 * Decelerates a wheel after a fling. Each timer run moves WheelView.totalScrollY by a slice of the
 * current velocity, takes 20 off that velocity and asks the wheel's handler to redraw. Once the
 * velocity is low enough, the task cancels itself and hands over to a settling scroll.
 */
package com.cyvolor;

import goodmorning.heavysleeper.wakeup.freealarmclock.WheelView;

import java.util.TimerTask;

/* 滑动后快速滚动，这是用于模拟阻尼滑动效果的Task */
public final class FlingTask extends TimerTask {

    final WheelView wheelView;
    final float initialVelocity;
    float velocity;

    public FlingTask(WheelView wheelView, float initialVelocity) {
        this.wheelView = wheelView;
        this.initialVelocity = initialVelocity;
        // Integer.MAX_VALUE marks "not initialised yet". The first run replaces it with the
        // clamped starting velocity.
        velocity = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (velocity == Integer.MAX_VALUE) {
            // Fast flings are capped at ±2000. From 2000, with 20 taken off per run, the fling
            // lasts at most 99 runs before it settles.
            if (Math.abs(initialVelocity) > 2000f) {
                if (initialVelocity > 0.0F) {
                    velocity = 2000f;
                } else {
                    velocity = -2000f;
                }
            } else {
                velocity = initialVelocity;
            }
        }

        if (Math.abs(velocity) <= 20f) {
            wheelView.cancelFuture();
            // Message 2000 makes WheelHandler call smoothScroll with FLING, which settles the
            // wheel on an item.
            wheelView.handler.sendEmptyMessage(2000);
        } else {
            // Example: a velocity of 2000 gives 2000 * 10 / 1000 = 20 pixels per run. A positive
            // velocity lowers totalScrollY.
            int distance = (int) (((velocity * 10f) / 1000f));
            wheelView.totalScrollY -= distance;
            if (!wheelView.isLoop) {
                float itemHeight = wheelView.itemHeight;
                // Without looping, the scroll is pinned at the first or last item. The velocity of
                // ±40 drops to ±20 just below, so the next run stops the fling.
                if (wheelView.totalScrollY <= (int) (-wheelView.initPosition * itemHeight)) {
                    velocity = 40f;
                    wheelView.totalScrollY = (int) (-wheelView.initPosition * itemHeight);
                } else if (wheelView.totalScrollY >= (int) ((wheelView.items.size() - 1 - wheelView.initPosition) * itemHeight)) {
                    wheelView.totalScrollY = (int) ((wheelView.items.size() - 1 - wheelView.initPosition) * itemHeight);
                    velocity = -40f;
                }
            }
            if (velocity < 0f) {
                velocity += 20;
            } else {
                velocity -= 20;
            }
            wheelView.handler.sendEmptyMessage(1000);
        }
    }
}
