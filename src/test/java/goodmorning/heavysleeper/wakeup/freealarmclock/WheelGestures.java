package goodmorning.heavysleeper.wakeup.freealarmclock;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import static org.robolectric.Shadows.shadowOf;

/** A finger on a wheel: touches go through the view's listener and onTouchEvent. */
public final class WheelGestures {

    /** Drags by dy px (positive moves the finger up) in slow steps, rests, lifts, and waits for the snap. */
    public static void drag(View wheel, float dy) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        float y = 600;
        touch(wheel, t, t, MotionEvent.ACTION_DOWN, y);
        for (int i = 1; i <= 10; i++) {
            touch(wheel, t, t + i * 100, MotionEvent.ACTION_MOVE, y - dy * i / 10);
        }
        touch(wheel, t, t + 2000, MotionEvent.ACTION_MOVE, y - dy);
        touch(wheel, t, t + 2000, MotionEvent.ACTION_UP, y - dy);
        settle((WheelView) wheel);
    }

    /** A quick upward swipe of 300 px in 30 ms. */
    public static void flingUp(View wheel) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        touch(wheel, t, t, MotionEvent.ACTION_DOWN, 800);
        touch(wheel, t, t + 10, MotionEvent.ACTION_MOVE, 700);
        touch(wheel, t, t + 20, MotionEvent.ACTION_MOVE, 600);
        touch(wheel, t, t + 30, MotionEvent.ACTION_UP, 500);
        settle((WheelView) wheel);
    }

    private static void touch(View wheel, long down, long time, int action, float y) {
        MotionEvent event = MotionEvent.obtain(down, time, action, 50, y, 0);
        wheel.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Runs the main looper until the wheel's tasks have moved it onto an item and reported it. */
    private static void settle(WheelView wheel) throws InterruptedException {
        int last = Integer.MIN_VALUE;
        int still = 0;
        for (int i = 0; i < 500 && still < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            still = wheel.totalScrollY == last ? still + 1 : 0;
            last = wheel.totalScrollY;
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
